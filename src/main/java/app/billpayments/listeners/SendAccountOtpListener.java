/*
 * Dialog confirm action that dismisses the dialog and asks the server for an OTP under the
 * GENERATEOTP tag. It sends the stored wallet PIN and uses the activity's otpCode as both the
 * account and the account number. The activity's loader is shown through dialogHelper before the
 * request is sent.
 */
package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.prefs.AgentPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendAccountOtpListener implements SweetAlertDialog.OnSweetClickListener {

    public final UpdatedOtpValidation activity;
    public final String walletPin;

    public SendAccountOtpListener(UpdatedOtpValidation activity, String walletPin) {
        this.activity = activity;
        this.walletPin = walletPin;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        JSONObject params = new JSONObject();

        try {
            params.put("action", "SendOtpToCustomerAccountNumber");

            params.put("Origination", "WALLET");
            params.put("walletPin", walletPin);
            // otpCode is the field SetAccountOtpListener fills with the chosen account number.
            params.put("account", activity.otpCode);
            params.put("acccountNumber", activity.otpCode);
            params.put("agentId", AgentPreferences.getFsanosName(activity));
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent.
            e.printStackTrace();
        }

        activity.dialogHelper.showLoader(activity);
        activity.presenter.sendSecureRequest("GENERATEOTP",
                "https://agency.bank.example:8443/supperAgency", params);
    }
}
