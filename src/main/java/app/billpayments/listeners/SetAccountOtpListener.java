/*
 * Dialog confirm action that records the chosen account number on the UpdatedOtpValidation
 * activity and requests an OTP for it. After dismissing the dialog it stores the number in
 * otpCode, builds the parameters, shows the loader and sends a GENERATEOTP request through the
 * activity's presenter.
 */
package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.prefs.AgentPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetAccountOtpListener implements SweetAlertDialog.OnSweetClickListener {

    public final UpdatedOtpValidation activity;
    public final String accountNumber;

    public SetAccountOtpListener(UpdatedOtpValidation activity, String accountNumber) {
        this.activity = activity;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        JSONObject params = new JSONObject();

        try {
            // The number is stored before sending, so SendAccountOtpListener can reuse it for a
            // later request.
            activity.otpCode = accountNumber;

            params.put("action", "SendOtpToCustomerAccountNumber");

            params.put("acccountNumber", accountNumber);
            params.put("agentId", AgentPreferences.getFsanosName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.dialogHelper.showLoader(activity);

        activity.presenter.sendSecureRequest("GENERATEOTP",
                "https://agency.bank.example:8443/supperAgency", params);
    }

}
