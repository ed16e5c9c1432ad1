/*
 * Turns a click on the Canal Plus new-subscription submit button into a payment request that is
 * handed on to the confirmation screen rather than sent. It reads the selected payment method, the
 * agent's float account and the bill details already held on CanalPlus_NewActivity, checks the
 * method and the customer phone, then serialises everything into one JSON string.
 * CanalPlusConfirmation receives that string as the "params" extra plus the raw payment option,
 * and this screen closes itself.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;
import com.telneren.awashbankAgentapp.billpayments.CanalPlus_NewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Submit button listener for the Canal Plus New renewal screen.
 */
public final class CanalPlusNewSubmitListener implements View.OnClickListener {

    public final CanalPlus_NewActivity activity;
    /**
     * Offer code fixed when the listener is built; unlike the other bill values it is not read
     * from the activity on each click.
     */
    public final String offerCode;

    public CanalPlusNewSubmitListener(CanalPlus_NewActivity activity, String offerCode) {
        this.activity = activity;
        this.offerCode = offerCode;
    }

    @Override
    public final void onClick(View v) {
        CanalPlus_NewActivity activity = this.activity;
        String offerCode = this.offerCode;

        // Uses toString of the spinner's selected item; a placeholder entry containing "Select" is
        // treated below as no choice.
        String paymentOption = activity.paymentMethodSpinner.getSelectedItem().toString();
        String debitAccount = AgentPreferences.getFloatAccount(activity);
        String amount = activity.billAmount;
        String smartCardNumber = activity.cardNumber;
        String duration = activity.durationCode;
        String idBase = activity.idBase;
        String description = "Test";
        String customerMobile = AppUtils.getText(activity.phoneInput);

        // The payment-method check comes first, so an unset method is reported even when the phone
        // number is also too short.
        if (!paymentOption.contains("Select")) {

            // Only length is checked: "0912345678" (10 characters) passes, "091234567" (9) is
            // rejected, and any characters are accepted.
            if (customerMobile.length() < 10) {
                SweetAlertDialog messageHigh = new SweetAlertDialog(activity, 3);
                messageHigh.setContentText("Please enter a valid customer mobile number");
                messageHigh.show();
            } else {
                JSONObject params = new JSONObject();
                try {
                    String lang = activity.appConfig.language;
                    String bankBranch = activity.appConfig.branch;
                    String tokenId = activity.tokenId;
                    String transactionNumber = activity.transactionNumber;
                    String numSubscriber = activity.subscriberNumber;

                    params.put("action", "CanalMakePayments");
                    // org.json drops a key whose value is null, so "username" and "customerNames"
                    // are absent from the serialised payload.
                    params.put("username", null);
                    params.put("amount", amount);
                    params.put("smartCardNumber", smartCardNumber);
                    params.put("debitAccount", debitAccount);
                    params.put("numcontract", "1");
                    params.put("customerNames", null);
                    params.put("debitbranch", bankBranch);
                    params.put("tokenid", tokenId);
                    params.put("transactionNumber", transactionNumber);
                    params.put("numsubscriber", numSubscriber);
                    params.put("offercode", offerCode);
                    params.put("description", description);
                    params.put("durationcode", duration);
                    params.put("idbase", idBase);
                    params.put("biller_id", "CA004");
                    params.put("custPhoneNumber", customerMobile);
                    params.put("lang", lang);
                    params.put("selectedPaymentMethod", paymentOption);

                    // The agent identity fields come from stored preferences at click time, not
                    // from the activity.
                    params.put("agentMobileNo", AgentPreferences.getMobile(activity));
                    params.put("agentId", AgentPreferences.getFsanosName(activity));
                    params.put("agentCategory", AgentPreferences.getCategory(activity));
                    params.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                    params.put("agent_name", AgentPreferences.getAgentName(activity));
                    params.put("txn_option", "CASH");

                    Intent i = new Intent(activity, CanalPlusConfirmation.class);
                    i.putExtra("params", params.toString());
                    i.putExtra("paymentOption", paymentOption);
                    activity.startActivity(i);
                    // Finishing after the launch removes this form from the back stack, so Back on
                    // the confirmation screen does not return here.
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            SweetAlertDialog message = new SweetAlertDialog(activity, 3);
            message.setContentText("please select a valid account");
            message.show();
        }
    }
}
