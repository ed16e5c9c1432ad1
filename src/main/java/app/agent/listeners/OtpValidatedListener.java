/*
 * Confirm-button action that submits a transaction OTP. After dismissing the dialog it builds a
 * validateTransactionOtp request from the OTP given at construction and the host screen's otpValue
 * as the customer phone number. It then shows the host's loader and sends the request through the
 * presenter under the VALIDATETRNXOTP tag.
 */
package app.agent.listeners;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import org.json.JSONException;
import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class OtpValidatedListener implements SweetAlertDialog.OnSweetClickListener {
    public final String otp;
    public final TransactionsOtpValidation outer;

    public OtpValidatedListener(final TransactionsOtpValidation outer, final String otp) {
        this.outer = outer;
        this.otp = otp;
    }

    @Override
    public final void onClick(final SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        JSONObject params = new JSONObject();
        try {
            params.put("action", "validateTransactionOtp");
            params.put("otp", otp);
            params.put("customerPhoneNumber", outer.otpValue);
            // The debit branch is a fixed value, not read from the screen.
            params.put("debitbranch", "00001001");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        outer.requestBuilder.showLoader(outer);
        outer.presenter.sendSecureRequest("VALIDATETRNXOTP",
                "https://agency.bank.example:8443/supperAgency", params);
    }
}
