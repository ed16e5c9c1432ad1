/*
 * Validates the prepaid recharge form. If it passes, it builds a JSON request from the form, the
 * agent's stored preferences and the session language, then sends it under requester tag PREPAID
 * through the activity's presenter with the loader shown. The checks run in this order: amount
 * format, number length, the first digit after the prefix, then the 10 to 1000 range. The first
 * check that fails shows its message through showMessage and stops.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PrepaidActivity;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrepaidSubmitListener implements View.OnClickListener {
    public final PrepaidActivity activity;

    public PrepaidSubmitListener(PrepaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        String amount = AppUtils.getText(activity.amountField);
        String phone = AppUtils.getText(activity.mobileNumberField);

        String amountError = "Please Enter valid amount";
        String numberError = "Enter a valid recharge number.";
        String operatorError = "Enter a valid Ethiotel phone number";
        String limitError = "Enter a valid amount minimum 10 bir and maximum 1,000 bir";

        // Accepts digits with an optional fraction. Passing this check means the parseFloat calls
        // below cannot throw.
        if (!amount.matches("\\d+(?:\\.\\d+)?")) {
            activity.showMessage(amountError);
        } else if (phone.length() != 10 && phone.length() != 12) {
            activity.showMessage(numberError);
        } else {
            // Drop the country code or the leading zero, then the number must start with 9
            String newNumber;
            // A 12-digit number loses its first three characters and a 10-digit one its first,
            // leaving nine digits. Both 251911223344 and 0911223344 reduce to 911223344.
            if (phone.length() == 12)
                newNumber = phone.substring(3);
            else
                newNumber = phone;

            if (newNumber.length() == 10) {
                newNumber = newNumber.substring(1, newNumber.length());
            }

            // Only the first of the nine remaining digits is checked, so 0811223344 reduces to
            // 811223344 and fails here.
            Boolean startsWithNine = newNumber.startsWith("9");
            if (!startsWithNine) {
                activity.showMessage(operatorError);
            } else if (Float.parseFloat(amount) < 10 || Float.parseFloat(amount) > 1000) {
                // The range is inclusive: 10 and 1000 pass, while 9.99 and 1000.01 fail.
                activity.showMessage(limitError);
            } else {
                JSONObject postData = new JSONObject();

                try {
                    // The recharge number is rebuilt from the input's last nine digits, the same
                    // nine kept above, so both accepted forms send 251911223344.
                    String _number = "251" + phone.substring(phone.length() - 9);

                    postData.put("action", "prepaid");
                    postData.put("agentId", AgentPreferences.getFsanosName(activity));
                    postData.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                    postData.put("amount", amount);
                    postData.put("rechargeAccount", _number);

                    postData.put("agentMobileNo", AgentPreferences.getMobile(activity));
                    postData.put("agentCategory", AgentPreferences.getCategory(activity));
                    postData.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                    postData.put("agent_name", AgentPreferences.getAgentName(activity));
                    postData.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                    postData.put("txn_option", "CASH");
                    postData.put("lang", activity.sessionManager.language);
                    postData.put("debitbranch", AgentPreferences.getBranchCode(activity));
                } catch (JSONException e) {
                    // A put failure is only logged, and the request is still sent with the fields
                    // added before it.
                    e.printStackTrace();
                }

                // The loader is shown through requestBuilder, and the request goes out only after
                // every check has passed.
                activity.requestBuilder.showLoader(activity);
                activity.presenter.sendSecureRequest(
                        "PREPAID",
                        "https://agency.bank.example:8443/supperAgency",
                        postData
                );
            }
        }
    }
}
