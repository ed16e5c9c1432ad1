/*
 * Confirm handler that asks the server to send an OTP for the customer account chosen in
 * OtpValidationClickListener. It dismisses the dialog and builds a SendOtpToCustomerAccountNumber
 * body with WALLET origination, the wallet PIN captured at construction and the account from the
 * activity's pendingValue. It then shows the loader and sends the body under the GENERATEOTP tag,
 * the tag OtpResponseListener's first branch matches.
 */
package app.agent.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;

public final class SendOtpAction implements SweetAlertDialog.OnSweetClickListener {
    public final TransactionsOtpValidation activity;
    public final String walletPin;

    public SendOtpAction(TransactionsOtpValidation transactionsOtpValidation, String walletPin) {
        this.activity = transactionsOtpValidation;
        this.walletPin = walletPin;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        TransactionsOtpValidation activity = this.activity;
        String walletPin = this.walletPin;
        messageDialog.dismissWithAnimation();
        JSONObject object = new JSONObject();
        try {
            object.put("action", "SendOtpToCustomerAccountNumber");
            object.put("Origination", "WALLET");
            object.put("walletPin", walletPin);
            object.put("account", activity.pendingValue);
            // The same pendingValue is sent under both the account and acccountNumber keys.
            object.put("acccountNumber", activity.pendingValue);
            object.put("agentId", AgentPreferences.getFsanosName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.requestBuilder.showLoader(activity);
        activity.presenter.sendSecureRequest("GENERATEOTP", "https://agency.bank.example:8443/supperAgency", object);
    }
}
