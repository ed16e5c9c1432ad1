/*
 * Checks the account number typed into the cash-deposit screen's accountToInput field and stores
 * it in activity.pendingAmount. When the length is acceptable, it builds an accountLookup JSON
 * request with the agent name from AgentPreferences and a fixed bank code, then sends it through
 * the activity's presenter under the ACOUNTLOOKUP tag.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.CashDeposit;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashDepositAccountLookupListener implements View.OnClickListener {
    public final CashDeposit activity;

    public CashDepositAccountLookupListener(final CashDeposit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        CashDeposit activity = this.activity;
        activity.pendingAmount = AppUtils.getText(activity.accountToInput);
        // Only lengths 4, 10, 12, 14 or 15 pass. A 9-character entry falls to the else branch and
        // shows the error dialog, and no request is made, though pendingAmount still holds the
        // rejected text.
        if (activity.pendingAmount.length() == 4 || activity.pendingAmount.length() == 10 || activity.pendingAmount.length() == 12 || activity.pendingAmount.length() == 14 || activity.pendingAmount.length() == 15) {
            JSONObject jRequest = new JSONObject();

            try {
                jRequest.put("action", "accountLookup");
                jRequest.put("username", AgentPreferences.getFsanosName(activity));
                jRequest.put("account", activity.pendingAmount);
                jRequest.put("bank", "AWASH");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A JSONException above is only printed, so a partly filled request would still go out
            // after the loader is shown.
            activity.dialogHelper.showLoader(activity);
            activity.presenter.sendSecureRequest("ACOUNTLOOKUP", "https://agent-gateway.example:8443/supperAgency", jRequest);
        } else {
            activity.showConfirmDialog("Enter valid account number.");
        }

    }
}
