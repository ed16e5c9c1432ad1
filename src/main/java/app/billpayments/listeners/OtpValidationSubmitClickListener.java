/*
 * Checks the wallet account number and PIN typed on the OTP validation screen, derives the OTP
 * code from the account, and asks the user to confirm before SendAccountOtpListener takes over.
 */
package app.billpayments.listeners;

import android.app.Dialog;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class OtpValidationSubmitClickListener implements View.OnClickListener {
    public final UpdatedOtpValidation otpScreen;

    public OtpValidationSubmitClickListener(UpdatedOtpValidation otpScreen) {
        this.otpScreen = otpScreen;
    }

    @Override
    public final void onClick(View view) {
        UpdatedOtpValidation screen = otpScreen;
        String accNumber = AppUtils.getText(screen.walletAccountInput);
        String walletPin = AppUtils.getText(screen.walletPinInput);

        String errorMessage;
        // Both allowed lengths, 10 and 12, are at least nine, so the substring below always has a
        // valid start.
        if (accNumber.length() != 10 && accNumber.length() != 12) {
            errorMessage = "Enter valid customer account number.";
        } else if (walletPin.length() != 4) {
            errorMessage = "Enter a valid wallet pin.";
        } else {
            int countryCode = 251;
            // country code followed by the last nine digits of the account number
            screen.otpCode = AppUtils.newBuilder(Integer.toString(countryCode)).append(accNumber.substring(accNumber.length() - 9)).toString();
            SweetAlertDialog dialog = new SweetAlertDialog(screen, 0);
            dialog.setContentText("Validate transaction with account number: " + accNumber + "?.");
            dialog.setConfirmText("Ok");
            // The PIN goes to the listener directly and is not stored on the screen.
            dialog.setConfirmClickListener(new SendAccountOtpListener(screen, walletPin));
            dialog.setCancelText("No");
            dialog.setCancelClickListener(Dialog::dismiss);
            dialog.show();
            return;
        }
        screen.showMessageDialog(errorMessage);
    }
}
