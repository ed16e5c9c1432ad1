/*
 * Confirm handler for the account-number prompt. It closes the prompt, records the account number
 * on the activity as pendingValue and builds a SendOtpToCustomerAccountNumber request carrying the
 * agent id. It then shows a loader through requestBuilder and asks the activity's presenter to
 * send the request under the GENERATEOTP tag.
 */
package app.agent.listeners;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.prefs.AgentPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpRequestCallback implements SweetAlertDialog.OnSweetClickListener {
    public final TransactionsOtpValidation activity;
    public final String accountNumber;

    public OtpRequestCallback(TransactionsOtpValidation activity, String accountNumber) {
        this.activity = activity;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(SweetAlertDialog dialogue) {
        TransactionsOtpValidation activity = this.activity;
        String accountNumber = this.accountNumber;

        // The prompt is dismissed before the loader opens, so the two dialogs are not stacked.
        dialogue.dismissWithAnimation();

        JSONObject otpRequestObject = new JSONObject();
        try {
            // pendingValue is set before any put call, so it is recorded even if building the JSON
            // fails.
            activity.pendingValue = accountNumber;
            otpRequestObject
                    .put("action", "SendOtpToCustomerAccountNumber")
                    .put("acccountNumber", accountNumber)
                    .put("agentId", AgentPreferences.getFsanosName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.requestBuilder.showLoader(activity);
        activity.presenter.sendSecureRequest(
                "GENERATEOTP",
                "https://agency.bank.example:8443/supperAgency",
                otpRequestObject
        );
    }
}
