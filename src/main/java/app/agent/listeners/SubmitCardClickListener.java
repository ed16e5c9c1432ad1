/*
 * Handles the submit button on TransactionsOtpValidation. It accepts an account number of length
 * 4, 14 or 15 and asks the agent to confirm it in a SweetAlertDialog. On confirm, the number goes
 * to an OtpRequestCallback that starts the OTP request. Any other length shows an error through
 * the activity.
 */
package app.agent.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class SubmitCardClickListener implements View.OnClickListener {
    public final TransactionsOtpValidation activity;

    public SubmitCardClickListener(TransactionsOtpValidation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View submitButton) {
        String accountNumber = AppUtils.getText(activity.accountNumberInput);
        // Only these three lengths pass. For example, a 10-digit number falls to the else branch.
        if (accountNumber.length() == 4 || accountNumber.length() == 14 || accountNumber.length() == 15) {
            SweetAlertDialog dialog = new SweetAlertDialog(activity,0);
            dialog.setContentText("Validate transaction with account number: " + accountNumber + "?.");
            dialog.setConfirmText("Ok");
            // The null check covers a confirm button that is not yet available. setConfirmText
            // already supplies the same label.
            Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
            if (confirmButton != null) {
                confirmButton.setText("Ok");
            }
            dialog.setConfirmClickListener(new OtpRequestCallback(activity, accountNumber));
            dialog.setCancelText("No");
            // "No" simply dismisses the dialog; no request is made.
            dialog.setCancelClickListener(Dialog::dismiss);
            dialog.show();
        } else {
            activity.showDialog("Enter valid customer account number.");
        }
    }
}
