/*
 * Click handler that checks the postpaid payment form and then either sends it as a cash payment
 * or hands it to OTP validation. It reads amount, description, customer phone and payment method
 * from the PostPaidBill views and the agent's details from AgentPreferences. It also reuses
 * billNumber and paymentOption, which PostPaidLookupListener stored on the activity, so a lookup
 * has to come first. A CASH method sends the PAYPOSTPAID request behind a progress dialog; any
 * other method drops the debit account and cash option and starts TransactionsOtpValidation with
 * the parameters as JSON text.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import app.prefs.AgentPreferences;

import org.json.JSONObject;

public final class PostPaidPayListener implements View.OnClickListener {

    public final PostPaidBill activity;

    public PostPaidPayListener(PostPaidBill activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        JSONObject params;
        String amount = AppUtils.getText(activity.amountInput);
        String description = AppUtils.getText(activity.descriptionInput);
        String debitAccount = AgentPreferences.getFloatAccount(activity);
        String customerPhoneNumber = AppUtils.getText(activity.customerPhoneInput);
        String paymentMethod = AppUtils.selectedText(activity.paymentOptionSpinner);
        // Checks run in order and the first failure wins; errorMessage stays null only when all of
        // them pass.
        String errorMessage = null;

        if(amount.length() < 1) {
            errorMessage = "Enter a valid amount minimum 5 bir";
        } else if (description.length() < 1) {
            errorMessage = "Enter a valid description";
        } else if (customerPhoneNumber.length() < 10) {
            errorMessage = "Please enter a valid customer mobile number";
        } else if (!amount.matches("\\d+(?:\\.\\d+)?")) {
            errorMessage = "Enter a valid amount minimum 5 bir";
        } else if (Float.parseFloat(amount) < 5) {
            errorMessage = "Enter a valid amount minimum 5 bir";
        }

        if(errorMessage != null) {
            activity.showMessage(errorMessage);
        } else {
            params = new JSONObject();

            try {
                // The amount scaled by 10000 and rounded, for example "12.5" gives 125000.0; it is
                // a double, so amounts keep their cents.
                double scaledAmount = Math.round(Double.parseDouble(amount) * 10000);

                params.put("action", "postpaidpayment");
                // A null value removes the key, so username is left out.
                params.put("username", null);
                params.put("amountToEthio", scaledAmount);
                params.put("amount", amount);
                params.put("accountType", activity.paymentOption);
                params.put("rechargeAccount", activity.billNumber);
                params.put("debitAccount", debitAccount);
                params.put("debitbranch", AgentPreferences.getBranchCode(activity));
                params.put("custPhoneNumber", customerPhoneNumber);
                params.put("selectedPaymentMethod", paymentMethod);
                params.put("agentMobileNo", AgentPreferences.getMobile(activity));
                params.put("agentId", AgentPreferences.getFsanosName(activity));
                params.put("agentCategory", AgentPreferences.getCategory(activity));
                params.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                params.put("agent_name", AgentPreferences.getAgentName(activity));
                // txn_option is set to CASH here in every case; the non-cash path removes it
                // rather than changing it.
                params.put("txn_option", "CASH");

                // The method is compared ignoring case, so "cash" also takes the direct request
                // path.
                if(paymentMethod.equalsIgnoreCase("CASH")) {
                    activity.progressDialog = new SweetAlertDialog(activity, 5);

                    // progress indicator colour
                    ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                    progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                    activity.progressDialog.setTitleText("submitting your bill details...");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();

                    activity.requestSender.sendSecureRequest("PAYPOSTPAID",
                            "https://agency.bank.example:8443/supperAgency", params);
                } else {
                    // Non-cash payments leave out debitAccount and txn_option, so the OTP screen
                    // receives only the remaining fields.
                    params.remove("debitAccount");
                    params.remove("txn_option");

                    intent = new Intent(activity, TransactionsOtpValidation.class);
                    // The parameters travel as a JSON string under paymentDetails, because a
                    // JSONObject cannot be put into an Intent directly.
                    intent.putExtra("paymentDetails", params.toString());

                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                // Any exception is only logged, and the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
