/*
 * Checks the Canal Plus renewal form and forwards the payment to CanalPlusConfirmation as a
 * serialised JSON request, then closes the renewal screen. Bill values (amount, card, duration,
 * main offer code, base id, subscriber, token, transaction number) are read from
 * CanalPlusRenewActivity at click time, and the debit account and agent identity come from
 * AgentPreferences. Nothing is sent to a server here; the confirmation screen receives the JSON
 * string under "params" and the chosen method under "paymentOption".
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.R;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusRenewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Submit button listener for the Canal Plus renewal payment screen.
 */
public final class CanalPlusRenewSubmitListener implements View.OnClickListener {

    public final CanalPlusRenewActivity activity;

    public CanalPlusRenewSubmitListener(CanalPlusRenewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CanalPlusRenewActivity activity = this.activity;

        String debitAccount = AgentPreferences.getFloatAccount(activity);
        // billAmount is passed on as the string the activity holds, with no parsing or range check
        // here.
        String amount = activity.billAmount;
        String smartCardNumber = activity.cardNumber;
        String duration = activity.durationCode;
        // The offer code is read from the activity's mainOfferCode field on every click, so a
        // change to that field before submit is picked up.
        String offerCode = activity.mainOfferCode;
        String idBase = activity.idBase;
        String description = "test";
        String customerMobile = AppUtils.getText(activity.phoneInput);
        String paymentOption = AppUtils.selectedText(activity.paymentMethodSpinner);

        // A float account containing "Select" is rejected with the localised debit_account_error
        // text before the phone is checked.
        if (debitAccount.contains("Select")) {
            String message = activity.getResources().getString(R.string.debit_account_error);
            SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 3);
            messageDialog.setContentText(message);
            messageDialog.show();
        } else if (customerMobile.length() < 10) {
            SweetAlertDialog messageHigh = new SweetAlertDialog(activity, 3);
            messageHigh.setContentText("Please enter a valid customer mobile number");
            messageHigh.show();
        } else {
            // The payload uses the same keys and fixed values as the new-subscription submit,
            // including biller_id "CA004", numcontract "1" and txn_option "CASH".
            JSONObject params = new JSONObject();
            String lang = activity.appConfig.language;
            String bankBranch = activity.appConfig.branch;
            String tokenId = activity.tokenId;
            String transactionNumber = activity.transactionNumber;
            String numSubscriber = activity.subscriberNumber;
            try {
                params.put("action", "CanalMakePayments");
                // A null value leaves the key out of the JSON, so username and customerNames are
                // not sent.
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
                // Finishing after the launch keeps Back on the confirmation screen from returning
                // to this form.
                activity.finish();
            } catch (JSONException e) {
            }
        }

    }
}
