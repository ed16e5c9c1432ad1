/*
 * Close button handler for the OTP validation screen: it finishes the activity held in otpScreen,
 * returning to whatever lies beneath it.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

public final class OtpValidationCloseClickListener implements View.OnClickListener {
    public final UpdatedOtpValidation otpScreen;

    public OtpValidationCloseClickListener(UpdatedOtpValidation otpScreen) {
        this.otpScreen = otpScreen;
    }

    @Override
    public final void onClick(View view) {
        otpScreen.finish();
    }
}
