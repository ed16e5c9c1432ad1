/*
 * Validates the funds-transfer form and turns it into a JSON transfer request. The amount,
 * customer name, mobile number and payment option come from the activity's views. Agent details
 * come from AgentPreferences, and beneficiary and bank values come from fields the activity
 * already holds. A CASH payment option sends the request through the presenter under the SUBMITFT
 * tag. Any other option passes the JSON string to TransactionsOtpValidation as the paymentDetails
 * extra. The checks run in order, and the first failure shows one confirm dialog and sends
 * nothing.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.FundsTransfer;
import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FundsTransferSubmitListener implements View.OnClickListener {
    public final FundsTransfer activity;

    public FundsTransferSubmitListener(final FundsTransfer activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        FundsTransfer activity = this.activity;
        String amount = AppUtils.getText(activity.transferAmount);
        String customerName = AppUtils.getText(activity.customerName);
        String mobileNo = AppUtils.getText(activity.transferMobileNo);
        String virtualAccount = AgentPreferences.getFloatAccount(activity);
        String mPaymentOption =  AppUtils.selectedText(activity.paymentOptionSpinner);
        String message;
        // The pattern runs before parseFloat, so parsing only sees digits with an optional decimal
        // part. For example, "4.99" fails the minimum, "5" passes, and "-5" or "5." fail the
        // pattern.
        if (!amount.matches("\\d+(?:\\.\\d+)?") || Float.parseFloat(amount) < 5.0F  ){
            message="Enter valid amount, Minimum amount to deposit is 5 bir.";
            activity.showConfirmDialog(message);
        } else if (mobileNo.length() != 10 && mobileNo.length() != 12) {
            message="Enter valid mobile number.";
            activity.showConfirmDialog(message);
        } else if(customerName.length()<3){
            message="Enter valid customer Name.";
            activity.showConfirmDialog(message);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                String customerPhoneNumber= mobileNo;
               // A 09 number keeps its last nine digits behind 251, so 0911223344 becomes
               // 251911223344. Other accepted numbers are sent exactly as typed.
               if(mobileNo.startsWith("09")){
                    customerPhoneNumber="251"+ mobileNo.substring(mobileNo.length() - 9);
                }

                // If activity.mobileNumber equals INTERBANKTRANSFER, ignoring case, the action is
                // ftotherbanks. Any other value selects the other action string. The same field is
                // also sent as the bank value.
                jsonObject.put("action", activity.mobileNumber.equalsIgnoreCase("INTERBANKTRANSFER") ? "ftotherbanks" : "ftawashcustomer");
                jsonObject.put("username", AgentPreferences.getFsanosName(activity));
                jsonObject.put("beneficiaryAcc", activity.accountNumber);
                jsonObject.put("bank", activity.mobileNumber);
                jsonObject.put("bankTo", activity.bankName);
                jsonObject.put("customer_name", customerName);
                jsonObject.put("debitAccount",virtualAccount);
                jsonObject.put("amount", amount);
                jsonObject.put("beneficiaryName", activity.amountText);
                jsonObject.put("custPhoneNumber", customerPhoneNumber);
                jsonObject.put("lang", activity.sessionManager.language);
                jsonObject.put("debitbranch", activity.sessionManager.branch);
                jsonObject.put("customerNames", customerName);
                jsonObject.put("selectedPaymentMethod",mPaymentOption);
                jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
                jsonObject.put("agentId",AgentPreferences.getFsanosName(activity));
                jsonObject.put("agentCategory",AgentPreferences.getCategory(activity));
                jsonObject.put("agentVirtualAccount",AgentPreferences.getVirtualAccount(activity));
                jsonObject.put("agent_name",AgentPreferences.getAgentName(activity));
                jsonObject.put("txn_option","CASH");
                if(mPaymentOption.equalsIgnoreCase("CASH")){
                    activity.dialogHelper.showLoader(activity);
                    activity.presenter.sendSecureRequest("SUBMITFT", "https://agent-gateway.example:8443/supperAgency", jsonObject);
                }else {
                    // Non-cash payments are confirmed by OTP before submission
                    jsonObject.remove("debitAccount");
                    // Removing txn_option as well means the OTP screen receives the request
                    // without the CASH marker.
                    jsonObject.remove("txn_option");
                    Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                    intent.putExtra("paymentDetails", jsonObject.toString());
                    activity.startActivity(intent);
                }
            } catch (JSONException e) {
                // If a put fails, neither branch runs, because both sit after the puts inside the
                // try. The click then ends with no loader, request or new screen.
                e.printStackTrace();
            }

        }
    }
}
