/*
 * Click handler that checks the customer account number typed on the UpdatedOtpValidation screen
 * and asks the user to confirm it. Confirming runs SetAccountOtpListener with the number, which
 * requests an OTP; cancelling only dismisses the dialog.
 */
package app.billpayments.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class ValidateAccountListener implements View.OnClickListener {

    public final UpdatedOtpValidation screen;

    public ValidateAccountListener(UpdatedOtpValidation activity) {
        screen = activity;
    }

    @Override
    public final void onClick(View view) {
        String account = AppUtils.getText(screen.accountNumberInput);

        // Only lengths of 14 or 15 characters are accepted, so a 13-character entry gets the
        // message; the content itself is not checked.
        if(account.length() != 14 && account.length() != 15) {
            screen.showMessageDialog("Enter valid customer account number.");
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(screen, 0);

            dialog.setContentText("Validate transaction with account number: " + account + "?.");

            dialog.setConfirmText("Ok");
            Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
            if (confirmButton != null) {
                confirmButton.setText("Ok");
            }
            dialog.setConfirmClickListener(new SetAccountOtpListener(screen, account));
            dialog.setCancelText("No");
            // A method reference to Dialog.dismiss serves as the cancel callback, because
            // SweetAlertDialog is a Dialog.
            dialog.setCancelClickListener(Dialog::dismiss);

            dialog.show();
        }
    }
}
