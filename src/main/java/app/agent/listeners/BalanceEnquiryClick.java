/*
 * Validates the customer account number and wallet PIN typed on the balance enquiry screen. It
 * then either shows an error through the screen's confirm dialog or builds a customer balance
 * request and sends it through the screen's request sender under the tag BALANCEENQ. The account
 * number is stored on the screen before validation, so the screen keeps the last entered value
 * even when it is rejected. Agent fields are read from AgentPreferences using the screen as
 * context.
 */
package app.agent.listeners;

import android.view.View;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import com.telneren.awashbankAgentapp.BalanceEnquary;

import org.json.JSONException;
import org.json.JSONObject;
import common.util.AppUtils;

public final class BalanceEnquiryClick implements View.OnClickListener {
    public final BalanceEnquary screen;

    public BalanceEnquiryClick(BalanceEnquary screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        BalanceEnquary activity = this.screen;
        activity.pendingValue = AppUtils.getText(activity.accountNumberInput);
        String pass = AppUtils.getText(activity.walletPinInput);

        String message;
        // Only lengths of exactly 10, 12 or 14 characters are accepted. For example, an
        // 11-character entry or an empty field gets the account message and no request is sent.
        if (activity.pendingValue.length() != 10 &&
                activity.pendingValue.length() != 12 &&
                activity.pendingValue.length() != 14) {
            message = "Enter valid customer account number.";
        } else {
            // Checked only after the account passes. A PIN of any length other than 4 falls
            // through to the PIN message.
            if (pass.length() == 4) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("action", "accountBalance");
                    jsonObject.put("Origination", "WALLET");
                    jsonObject.put("username", AgentPreferences.getFsanosName(activity));
                    jsonObject.put("account", activity.pendingValue);
                    jsonObject.put("walletPin", pass);
                    jsonObject.put("lang", activity.settings.language);
                    jsonObject.put("debitbranch", AgentPreferences.getBranchCode(activity));
                    jsonObject.put("balanceType", "customerBI");
                    jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
                    jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
                    jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
                    jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                    jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));
                    jsonObject.put("txn_option", "CUSTOMER_ACCOUNT");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loader is shown before the request goes out, and the return skips the error
                // dialog at the end.
                activity.dialogHelper.showLoader(activity);
                SecureRequestSender presenter = activity.presenter;
                String REQUEST_TAG = "BALANCEENQ";
                presenter.sendSecureRequest(REQUEST_TAG, "https://gateway.example:8443/supperAgency", jsonObject);
                return;
            }
            message = "Enter a valid wallet pin.";
        }
        activity.showConfirmDialog(message);
    }
}
