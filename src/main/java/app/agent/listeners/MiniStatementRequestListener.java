/*
 * Sends a mini-statement request when tapped. It reads the agent's stored details from
 * AgentPreferences into a JSON body with action ministatement and txn_option CUSTOMER_ACCOUNT. It
 * then shows a loader through the activity's dialogHelper and hands the body to the activity's
 * presenter under the MIN_STATEMENT tag.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.MiniStatement;

import app.prefs.AgentPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiniStatementRequestListener implements View.OnClickListener {
    public final MiniStatement miniStatement;

    public MiniStatementRequestListener(MiniStatement miniStatement) {
        this.miniStatement = miniStatement;
    }

    @Override
    public final void onClick(View requestButton) {
        MiniStatement activity = miniStatement;

        JSONObject requestObject = new JSONObject();
        // The float account is written onto the activity before the body is built, so
        // selectedAccount holds the same value that is sent as the account field.
        activity.selectedAccount = AgentPreferences.getFloatAccount(activity);

        try {
            requestObject
                    .put("action", "ministatement")
                    .put("username", AgentPreferences.getMobile(activity))
                    .put("account", activity.selectedAccount)
                    .put("debitbranch", AgentPreferences.getBranchCode(activity))
                    .put("miniType", "agentMini")
                    .put("agentMobileNo", AgentPreferences.getMobile(activity))
                    .put("agentId", AgentPreferences.getFsanosName(activity))
                    .put("agentCategory", AgentPreferences.getCategory(activity))
                    .put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity))
                    .put("agent_name", AgentPreferences.getAgentName(activity))
                    .put("txn_option", "CUSTOMER_ACCOUNT");
        } catch (JSONException jsonException) {
            // The exception is only printed and the request is still sent. It carries whatever
            // fields were put before the failing call.
            jsonException.printStackTrace();
        }

        activity.dialogHelper.showLoader(activity);
        activity.presenter.sendSecureRequest(
                "MIN_STATEMENT",
                "https://agency.bank.example:8443/supperAgency",
                requestObject
        );
    }
}
