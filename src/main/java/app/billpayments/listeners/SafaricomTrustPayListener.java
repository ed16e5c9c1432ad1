/*
 * Click handler that gathers the Safaricom trust payment form and either sends it directly or
 * passes it on for OTP validation. It combines the form fields with the id stored by
 * SafaricomTrustLookupListener and agent details from AgentPreferences. A CASH payment method
 * sends PAYUNICASHBILLS through the activity's presenter behind a progress dialog. Other methods
 * remove debitAccount and start TransactionsOtpValidation with the parameters as JSON text.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.SafaricomTrustAcc;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import app.prefs.AgentPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafaricomTrustPayListener implements View.OnClickListener {

    public final SafaricomTrustAcc activity;

    public SafaricomTrustPayListener(SafaricomTrustAcc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The phone number is read and trimmed here directly, and it is the only field checked
        // before sending.
        String customerPhoneNumber = activity.customerPhoneInput.getText().toString().trim();
        String paymentMethod = AppUtils.selectedText(activity.paymentOptionSpinner);
        String description = AppUtils.getText(activity.descriptionInput);
        String customerName = AppUtils.getText(activity.customerNameInput);
        String amount = AppUtils.getText(activity.trustAmountInput);

        // Fewer than ten characters after trimming gives a message; amount, description and name
        // are not checked.
        if(customerPhoneNumber.length() < 10) {
            activity.showMessageDialog("Please enter a valid customer mobile number");
        } else {
            JSONObject params = new JSONObject();

            try {
                params.put("action", "safaricomTrustaccountpayment");
                params.put("username", AgentPreferences.getMobile(activity));

                // agent_code comes from the id stored by the lookup click, not from the current
                // contents of the input box.
                params.put("agent_code", activity.selectedPaymentOption);
                params.put("description", description);
                params.put("amount", amount);
                params.put("custPhoneNumber", customerPhoneNumber);
                params.put("customer_name", customerName);
                params.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                params.put("debitbranch", "000010001");
                params.put("selectedPaymentMethod", paymentMethod);
                params.put("agentMobileNo", AgentPreferences.getMobile(activity));
                params.put("agentId", AgentPreferences.getFsanosName(activity));
                params.put("agentCategory", AgentPreferences.getCategory(activity));
                params.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                params.put("agent_name", AgentPreferences.getAgentName(activity));
                params.put("txn_option", "CASH");
                // lang is taken from the activity's appConfig.
                params.put("lang", activity.appConfig.language);

            } catch (JSONException e) {
                // A failed put is only logged, and the request still goes out with the fields
                // added before it.
                e.printStackTrace();
            }

            // The comparison ignores case, so "cash" also sends the request directly.
            if(paymentMethod.equalsIgnoreCase("CASH")) {
                activity.progressDialog = new SweetAlertDialog(activity, 5);

                // progress indicator colour
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("Submitting your bill...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                activity.presenter.sendSecureRequest("PAYUNICASHBILLS",
                        "https://agency.bank.example:8443/supperAgency", params);
            } else {
                // Only debitAccount is removed, so txn_option stays in the OTP payload, unlike in
                // the postpaid flow.
                params.remove("debitAccount");
                Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                intent.putExtra("paymentDetails", params.toString());

                activity.startActivity(intent);
            }
        }
    }
}
