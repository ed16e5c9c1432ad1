/*
 * Checks the Safaricom postpaid deposit form and builds one JSON payment request from the screen's
 * fields, stored agent preferences and fixed values. The chosen payment method decides the route.
 * CASH sends the request at once through the activity's presenter under the PAYUNICASHBILLS tag
 * behind a blocking progress dialog. Any other method drops the debit account and hands the
 * request to TransactionsOtpValidation as the "paymentDetails" extra. The screen stays open in
 * both cases.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Submit button listener for the Safaricom Postpaid Deposits screen.
 */
public final class SafaricomPostpaidDepositsSubmitListener implements View.OnClickListener {

    public final SafaricomPostpaidDeposits activity;

    public SafaricomPostpaidDepositsSubmitListener(SafaricomPostpaidDeposits activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SafaricomPostpaidDeposits activity = this.activity;

        String description = AppUtils.getText(activity.depositDescription);
        String customerName = AppUtils.getText(activity.depositNameInput);
        String customerPhoneNumber = AppUtils.getText(activity.customerPhone);
        String debitAccount = AgentPreferences.getFloatAccount(activity);
        String paymentOption = AppUtils.selectedText(activity.paymentOptionSpinner);

        // Only the phone length is checked: ten or more characters pass, and the name, description
        // and other values are sent as entered.
        if (customerPhoneNumber.length() < 10) {
            activity.showMessageDialog("Please enter a valid customer mobile number");
        } else {
            JSONObject params = new JSONObject();

            try {
                params.put("action", "safaricomPostpaidDepositspayment");
                params.put("customer_name", customerName);
                params.put("ref_type", "ORDERNUMBER");
                // actualAmount, customer_ref and sericeNumber are taken from activity fields set
                // before this click, not from the text inputs read above.
                params.put("actualAmount", activity.studentName);
                params.put("customer_ref", activity.depositReference);
                params.put("custPhoneNumber", customerPhoneNumber);
                params.put("description", description);
                params.put("sericeNumber", activity.depositAmountText);
                params.put("accountNumber", "");
                // Putting "description" again replaces the earlier value with the trimmed text of
                // the same field.
                params.put("description", activity.depositDescription.getText().toString().trim());
                params.put("selectedPaymentMethod", paymentOption);
                params.put("debitAccount", debitAccount);
                params.put("username", AgentPreferences.getMobile(activity));
                params.put("debitbranch", AgentPreferences.getBranchCode(activity));

                params.put("agentMobileNo", AgentPreferences.getMobile(activity));
                params.put("agentId", AgentPreferences.getFsanosName(activity));
                params.put("agentCategory", AgentPreferences.getCategory(activity));
                params.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                params.put("agent_name", AgentPreferences.getAgentName(activity));
                params.put("txn_option", "CASH");
                params.put("lang", activity.appConfig.language);


                Log.d("Request2::::--------", params.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The comparison ignores case, so "cash" or "Cash" from the spinner also takes the
            // direct-send path.
            if (paymentOption.equalsIgnoreCase("CASH")) {
                // The new dialog replaces whatever the activity's progressDialog field held, and
                // setCancelable(false) keeps Back from closing it while the request runs.
                activity.progressDialog = new SweetAlertDialog(activity, 5);
                activity.progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("Submitting your bill...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                activity.presenter.sendSecureRequest("PAYUNICASHBILLS", "https://agency.bank.example:8443/supperAgency", params);
            } else {
                // Removing debitAccount before the hand-off means the OTP screen receives every
                // other key but not the float account.
                params.remove("debitAccount");
                Intent i = new Intent(activity, TransactionsOtpValidation.class);
                i.putExtra("paymentDetails", params.toString());
                activity.startActivity(i);
            }
        }
    }
}
