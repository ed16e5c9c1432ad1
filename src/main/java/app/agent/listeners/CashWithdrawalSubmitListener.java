/*
 * Checks the withdrawal amount and customer mobile typed on a CashWithdrawal screen, then packs
 * them with the agent's stored profile into a JSON payload. That payload is handed to
 * TransactionsOtpValidation as the "paymentDetails" extra, and no network call is made here. On
 * invalid input, the activity's confirm dialog shows the reason and no screen is started.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.CashWithdrawal;
import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

public final class CashWithdrawalSubmitListener implements View.OnClickListener {
    public final CashWithdrawal activity;

    public CashWithdrawalSubmitListener(CashWithdrawal cashWithdrawal) {
        this.activity = cashWithdrawal;
    }

    @Override
    public final void onClick(View view) {
        CashWithdrawal activity = this.activity;
        JSONObject object = new JSONObject();
        String amount = AppUtils.getText(activity.amountInput);
        String mobile = AppUtils.getText(activity.mobileInput);
        String paymentMethod = AppUtils.selectedText(activity.withdrawOption);
        String message;
        // The amount must be digits with an optional fraction, such as 5 or 12.50 but not .5 or
        // 5., and must be at least 5. The regex test runs first, so parseFloat never sees
        // malformed text.
        if (!amount.matches("\\d+(?:\\.\\d+)?") || Float.parseFloat(amount) < 5.0F) {
            message = "Enter valid amount, Minimum amount to withdraw is 5 bir.";
        } else {
            // Needs a length of 10 or 12 together with a 09 or 251 prefix; for example 0912345678
            // passes, and its last nine digits give 251912345678.
            if ((mobile.length() == 10 || mobile.length() == 12) && (mobile.startsWith("09") || mobile.startsWith("251"))) {
                try {
                    // Normalize to the international form using the last nine digits
                    String customerMobile = "251" + mobile.substring(mobile.length() - 9);
                    object.put("action", "cashWithdraw");
                    object.put("agentId", AgentPreferences.getFsanosName(activity));
                    object.put("customerMobile", customerMobile);
                    object.put("amount", amount);
                    object.put("selectedPaymentMethod", paymentMethod);
                    object.put("debitbranch", AgentPreferences.getBranchCode(activity));
                    object.put("agentAccount", AgentPreferences.getFloatAccount(activity));
                    object.put("agentMobileNo", AgentPreferences.getMobile(activity));
                    object.put("agentId", AgentPreferences.getFsanosName(activity));
                    object.put("agentCategory", AgentPreferences.getCategory(activity));
                    object.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                    object.put("agent_name", AgentPreferences.getAgentName(activity));
                    object.put("txn_option", "CASH");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The payload travels in its JSON string form under the paymentDetails key.
                Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                intent.putExtra("paymentDetails", object.toString());
                activity.startActivity(intent);
                return;
            }
            message = "Enter valid mobile number.";
        }
        activity.showConfirmDialog(message);
    }
}
