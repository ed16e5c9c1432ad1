/*
 * Builds the bill payment request from three sources: the customer phone, values left on the
 * activity by the earlier inquiry, and agent details read from AgentPreferences. It then routes
 * the request by the chosen payment method. CASH goes straight to the presenter under the
 * PAYUNICASHBILLS tag while a progress dialog shows. Any other method passes the JSON, without
 * debitAccount, to the OTP validation screen as the paymentDetails extra.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.intapsBills;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * prepares request for submission
 */
final public class IntapsPaymentClickListener implements View.OnClickListener {
    public final intapsBills activity;

    public IntapsPaymentClickListener(intapsBills activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String custPhone = activity.phoneInput.getText().toString().trim();
        // getSelectedItem returns null on an empty spinner, so the debit account spinner must hold
        // items before this button is pressed.
        String selectedPaymentMethod = activity.debitAccountSpinner.getSelectedItem().toString().trim();
        // Only the length is checked. A trimmed entry of nine characters is rejected, while any
        // ten or more characters pass, including non-digits.
        if (custPhone.length() < 10) {
            activity.showMessageDialog("Please enter a valid customer mobile number");
        } else {
            JSONObject bill_payment_info = new JSONObject();
            try {
                bill_payment_info.put("action", "intapspayment");
                bill_payment_info.put("username", null);
                // Several values below come from fields the inquiry flow stored on the activity.
                // pendingToken, billerNote and billerStatus are set by the inquiry listener, so an
                // inquiry should run first.
                bill_payment_info.put("intapsCode", activity.pendingToken);
                bill_payment_info.put("customerNames", activity.billerLabel);
                bill_payment_info.put("description", activity.billerDisplayValue);
                bill_payment_info.put("amount", activity.billerCode);
                bill_payment_info.put("phoneNumber", activity.billerTitle);
                bill_payment_info.put("custPhoneNumber", custPhone);
                bill_payment_info.put("enterprise_name", activity.billerNote);
                bill_payment_info.put("sessionID", activity.billerCategory);
                bill_payment_info.put("billerID", activity.selectedBillerValue);
                bill_payment_info.put("urlCode", activity.billerStatus);
                bill_payment_info.put("billno", activity.billerDescription);
                // The float account is added here and removed again on the OTP path, so it is sent
                // only with CASH payments.
                bill_payment_info.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                bill_payment_info.put("debitbranch", "000010001");

                //Payment Method
                bill_payment_info.put("selectedPaymentMethod", selectedPaymentMethod);

                bill_payment_info.put("agentMobileNo", AgentPreferences.getMobile(activity));
                bill_payment_info.put("agentId", AgentPreferences.getFsanosName(activity));
                bill_payment_info.put("agentCategory", AgentPreferences.getCategory(activity));
                bill_payment_info.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                bill_payment_info.put("agent_name", AgentPreferences.getAgentName(activity));
                bill_payment_info.put("txn_option", "CASH");
                bill_payment_info.put("lang", activity.billerCatalog.language);

                Log.d("Request2INTAPS::::-----", bill_payment_info.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The match ignores case, so a spinner entry of "cash" or "Cash" also takes the direct
            // path.
            if (selectedPaymentMethod.equalsIgnoreCase("CASH")) {
                activity.loadingDialog = new SweetAlertDialog(activity, 5);
                activity.loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                activity.loadingDialog.setTitleText("Submitting your bill...");
                activity.loadingDialog.setCancelable(false);
                activity.loadingDialog.show();
                activity.presenter.sendSecureRequest("PAYUNICASHBILLS",
                    "https://agency.example:8443/supperAgency",
                    bill_payment_info);
            } else {
                Intent otpIntent = new Intent(activity, TransactionsOtpValidation.class);
                // debitAccount is removed before serializing, so the OTP screen receives every
                // other field as built above.
                bill_payment_info.remove("debitAccount");
                otpIntent.putExtra("paymentDetails", bill_payment_info.toString());
                activity.startActivity(otpIntent);
            }
        }
    }
}
