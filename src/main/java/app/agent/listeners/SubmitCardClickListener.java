package app.agent.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import c.a.a.f_2;
import app.core.util.text.AppUtils;

/**
 * Asks the agent to confirm the entered account number before an OTP is requested for it.
 */
public final class SubmitCardClickListener implements View.OnClickListener {
    public final TransactionsOtpValidation activity;

    public SubmitCardClickListener(TransactionsOtpValidation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View submitButton) {
        String accountNumber = AppUtils.getText(activity.accountNumberInput);
        // Only lengths 4, 14 and 15 are accepted. Any other length, including empty, shows an
        // error dialog instead.
        if (accountNumber.length() == 4 || accountNumber.length() == 14 || accountNumber.length() == 15) {
            f_2 dialog = new f_2(activity,0);
            dialog.h("Validate transaction with account number: " + accountNumber + "?.");
            dialog.s = "Ok";
            Button confirmButton = dialog.F;
            if (confirmButton != null) {
                confirmButton.setText("Ok");
            }
            com.telneren.awashbankAgentapp.R = new OtpRequestCallback(activity, accountNumber);
            dialog.f("No");
            dialog.Q = Dialog::dismiss;
            dialog.show();
        } else {
            activity.showDialog("Enter valid customer account number.");
        }
    }
}
