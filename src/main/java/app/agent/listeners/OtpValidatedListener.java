package app.agent.listeners;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.TransactionsOtpValidation.OtpConfirmListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpValidatedListener implements c.a.a.f_2.c_2 {
    public final String otp;
    public final TransactionsOtpValidation.OtpConfirmListener outer;

    public OtpValidatedListener(final OtpConfirmListener outer, final String otp) {
        this.outer = outer;
        this.otp = otp;
    }

    /**
     * Sends the typed OTP for validation, together with the phone number held in the outer
     * activity's otpValue field.
     */
    @Override
    public final void a(final c.a.a.f_2 dialog) {
        dialog.c(false);

        JSONObject params = new JSONObject();
        try {
            params.put("action", "validateTransactionOtp");
            params.put("otp", otp);
            params.put("customerPhoneNumber", outer.outer.otpValue);
            params.put("debitbranch", "00001001");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading indicator is shown before the request goes out.
        outer.outer.requestBuilder.show(outer.outer);
        outer.outer.presenter.sendSecureRequest("VALIDATETRNXOTP",
                "https://agency.bank.example:8443/supperAgency", params);
    }
}
