/*
 * Validates the cash deposit form when it is clicked. If the amount and the customer mobile number
 * both pass, it builds a JSON request from the form and from the agent's stored preferences. It
 * then shows the loader and sends that request through the activity's presenter under the
 * requester tag CASHDEPOSIT. Input that fails a check shows a message through the activity's
 * confirm dialog, and nothing is sent.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.CashDeposit;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashDepositSubmitListener implements View.OnClickListener {
    public final CashDeposit activity;

    public CashDepositSubmitListener(CashDeposit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        String amount = AppUtils.getText(activity.amountInput);
        String phone = AppUtils.getText(activity.mobileInput);
        // Accepts digits with an optional fraction, such as 5 or 12.50. Signs, commas, spaces and
        // a bare trailing dot all fail, because matches must cover the whole string.
        String amountRegEx = "\\d+(?:\\.\\d+)?";


        String amountError = "Enter valid amount, Minimum amount to deposit is 5 bir.";
        String numberError = "Enter valid mobile number.";

        // The regex check runs first, so parseFloat only sees well-formed text and cannot throw.
        // An amount of 4.99 fails the minimum and 5 passes.
        if (!amount.matches(amountRegEx) || Float.parseFloat(amount) < 5) {
            activity.showConfirmDialog(amountError);
        } else if ((!phone.startsWith("09") && !phone.startsWith("251"))
                || (phone.length() != 10 && phone.length() != 12)
        ) {
            // Reached when the number starts with neither 09 nor 251, or is neither 10 nor 12
            // characters long. For example, 0911223344 and 251911223344 both pass.
            activity.showConfirmDialog(numberError);
        } else {
            // Normalise local numbers to the 251 country-code form
            if (phone.startsWith("09"))
                phone = AppUtils.newBuilder("251").append(phone.substring(phone.length() - 9)).toString();

            // By this point a 09 number has become 251 plus its last nine digits, so 0911223344
            // becomes 251911223344. A number that already starts with 251 is sent unchanged.
            JSONObject postData = new JSONObject();

            try {
                postData.put("action", "cashDeposit");
                postData.put("agentId", AgentPreferences.getFsanosName(activity));
                // The amount is sent as the validated text rather than the parsed float, so 5.50
                // keeps its trailing zero.
                postData.put("amount", amount);
                postData.put("accountTo", activity.pendingAmount);
                postData.put("customerMobileNumber", phone);
                postData.put("agentMobileNo", AgentPreferences.getMobile(activity));
                postData.put("agentCategory", AgentPreferences.getCategory(activity));
                postData.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                postData.put("agent_name", AgentPreferences.getAgentName(activity));
                postData.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                postData.put("txn_option", "CASH");
                postData.put("debitbranch", AgentPreferences.getBranchCode(activity));

            } catch (JSONException e) {
                // A put failure is only logged, and the request is still sent with whatever fields
                // were added before it.
                e.printStackTrace();
            }

            // The loader is shown just before the request goes out, and this listener never
            // dismisses it.
            activity.dialogHelper.showLoader(activity);
            activity.presenter.sendSecureRequest(
                    "CASHDEPOSIT",
                    "https://agency.bank.example:8443/supperAgency",
                    postData
            );
        }
    }
}
