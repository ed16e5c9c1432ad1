/*
 * Validates the amount and recharge number on PrepaidActivitySaf. When both pass, it sends a
 * prepaid recharge JSON request through activity.presenter under the PREPAID tag, after showing a
 * loader through requestBuilder. The number is first normalised to nine characters for the network
 * check, then rebuilt with a 251 prefix for the request. Each failed check shows one message
 * through showMessage and sends nothing.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PrepaidActivitySaf;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrepaidSubmitListener2 implements View.OnClickListener {
    public final PrepaidActivitySaf activity;

    public PrepaidSubmitListener2(final PrepaidActivitySaf activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        PrepaidActivitySaf activity = this.activity;
        String amount = AppUtils.getText(activity.amountField);
        String mobileNo = AppUtils.getText(activity.mobileNumberField);
        // Only digits with an optional decimal part pass. This keeps parseDouble below from ever
        // seeing text it cannot parse.
        if(!amount.matches("\\d+(?:\\.\\d+)?")){
            activity.showMessage("Please Enter valid amount");
        }else if((mobileNo.length()==10 || mobileNo.length()==12 ||mobileNo.length()==9 || mobileNo.length()==13)){
            String newmobileNo = mobileNo;
            // A 12-character number loses its first three characters, then a 10-character one
            // loses its first. For example, 251712345678 and 0712345678 both become 712345678,
            // while 9- and 13-character input stays as typed.
            if (mobileNo.length()==12){
                newmobileNo=mobileNo.substring(3);
            }
            if (newmobileNo.length()==10){
                newmobileNo=newmobileNo.substring(1);
            }
            // A number counts as valid when it has 9 characters starting with 7, or 13 starting
            // with +2517. For example, 0912345678 normalises to 912345678 and is rejected.
            boolean isValidSafaricom=(newmobileNo.length() != 9 || !newmobileNo.startsWith("7")) && (newmobileNo.length() != 13 || !newmobileNo.startsWith("+2517")) ? false : true;
            if(!isValidSafaricom){
                activity.showMessage("Enter a valid Safaricom phone number");
            } else {
                // The amount must lie between 1 and 5000 inclusive, so 0.5 and 5000.01 are both
                // rejected.
                if(Double.parseDouble(amount)>=1 && Double.parseDouble(amount)<=5000){
                    // The number sent is 251 plus the last nine characters of the raw input, so
                    // +251712345678 gives 251712345678.
                    String customerMobileNumber="251"+mobileNo.substring(mobileNo.length()-9);
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("action", "safaricomPrepaid");
                        jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
                        jsonObject.put("debitAccount",AgentPreferences.getFloatAccount(activity));
                        jsonObject.put("amount",amount);
                        jsonObject.put("rechargeAccount",customerMobileNumber);
                        jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
                        jsonObject.put("agentCategory",AgentPreferences.getCategory(activity));
                        jsonObject.put("agentVirtualAccount",AgentPreferences.getVirtualAccount(activity));
                        jsonObject.put("agent_name",AgentPreferences.getAgentName(activity));
                        jsonObject.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                        jsonObject.put("txn_option","CASH");
                        jsonObject.put("lang", activity.sessionManager.language);
                        jsonObject.put("debitbranch",AgentPreferences.getBranchCode(activity));
                    } catch (JSONException e) {
                        // A failed put is only printed, and the request is still sent with
                        // whatever keys were already added.
                        e.printStackTrace();
                    }
                    activity.requestBuilder.showLoader(activity);
                    activity.presenter.sendSecureRequest("PREPAID", "https://agent-gateway.example:8443/supperAgency", jsonObject);
                }else {
                    activity.showMessage("Enter a valid amount minimum 1 bir and maximum 5,000 bir");
                }
            }
        }else{
            activity.showMessage("Enter a valid recharge number.");
        }
    }
}
