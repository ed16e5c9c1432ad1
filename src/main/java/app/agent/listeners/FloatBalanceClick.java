/*
 * Requests the agent's own float balance from the balance enquiry screen. Unlike the customer
 * enquiry, nothing is typed or validated, and the account sent is the float account stored in
 * AgentPreferences. The JSON body is built from preferences and the screen's language setting.
 * Then the loader is shown and the request goes out through the screen's sender under the tag
 * FLOATBALNACE.
 */
package app.agent.listeners;

import android.view.View;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import com.telneren.awashbankAgentapp.BalanceEnquary;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatBalanceClick implements View.OnClickListener {
    public final BalanceEnquary screen;

    public FloatBalanceClick(BalanceEnquary screen) {
        this.screen = screen;
    }


    @Override
    public final void onClick(View view) {
        BalanceEnquary activity = screen;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "accountBalance");
            jsonObject.put("username", AgentPreferences.getFsanosName(activity));
            jsonObject.put("account", AgentPreferences.getFloatAccount(activity));
            jsonObject.put("lang", activity.settings.language);
            jsonObject.put("debitbranch", AgentPreferences.getBranchCode(activity));
            // The balanceType agentFloat, and the absence of walletPin and Origination, set this
            // body apart from the customer enquiry, which uses the same action.
            jsonObject.put("balanceType", "agentFloat");
            jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
            jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
            jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
            jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
            jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));
            jsonObject.put("txn_option", "CUSTOMER_ACCOUNT");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.dialogHelper.showLoader(activity);
        SecureRequestSender presenter = activity.presenter;
        String REQUEST_TAG = "FLOATBALNACE";
        presenter.sendSecureRequest(REQUEST_TAG, "https://gateway.example:8443/supperAgency", jsonObject);
    }
}
