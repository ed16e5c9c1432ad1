/*
 * Checks the customer account and four-character wallet PIN entered on TransactionsOtpValidation,
 * then stores the account in international form on the activity. It asks the agent to confirm
 * before SendOtpAction requests an OTP using that PIN.
 */
package app.agent.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import common.util.AppUtils;

public final class OtpValidationClickListener implements View.OnClickListener {
    public final TransactionsOtpValidation activity;

    public OtpValidationClickListener(TransactionsOtpValidation transactionsOtpValidation) {
        this.activity = transactionsOtpValidation;
    }

    @Override
    public final void onClick(View view) {
        TransactionsOtpValidation activity = this.activity;
        String accountNumber = AppUtils.getText(activity.walletAccountInput);
        String walletPin = AppUtils.getText(activity.walletPinInput);
        String message;
        // The account must be 10 or 12 characters long. Its content is not checked here, and it is
        // tested before the PIN, so only its message appears when both are wrong.
        if (accountNumber.length() != 10 && accountNumber.length() != 12) {
            message = "Enter valid customer account number.";
        } else {
            if (walletPin.length() == 4) {
                // Keeps the last nine characters after 251, so 0912345678 becomes 251912345678.
                // pendingValue is set before the confirm dialog appears, so it changes even if the
                // agent answers No.
                activity.pendingValue = AppUtils.newBuilder("251").append(accountNumber.substring(accountNumber.length() - 9)).toString();
                SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 0);
                messageDialog.setContentText("Validate transaction with account number: " + accountNumber + "?.");
                messageDialog.setConfirmText("Ok");
                Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                messageDialog.setConfirmClickListener(new SendOtpAction(activity, walletPin));
                messageDialog.setCancelText("No");
                // No closes the dialog without animation and sends nothing.
                messageDialog.setCancelClickListener(Dialog::dismiss);
                messageDialog.show();
                return;
            }
            message = "Enter a valid wallet pin.";
        }
        activity.showDialog(message);
    }
}
