/*
 * Validates the other-billers payment form, then builds a generic bill payment request from the
 * form, activity fields and stored agent preferences. A CASH payment option sends it to the agency
 * server through the activity's request sender, behind a progress dialog. Other options pass it as
 * a JSON string to the OTP validation screen. Failed checks show the first problem through the
 * activity's showMessage.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class OtherBillersPayClickListener implements View.OnClickListener {

    public final OtherBillers activity;

    public OtherBillersPayClickListener(OtherBillers activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OtherBillers target = activity;
        String amount = AppUtils.getText(target.amountInput);
        String description = AppUtils.getText(target.descriptionInput);

        String account = AgentPreferences.getFloatAccount(activity);
        String phoneNumber = AppUtils.getText(target.customerPhoneInput);

        String paymentMethod = AppUtils.selectedText(target.payOptionSpinner);
        String msg = "";

        // The checks form one else-if chain, so only the first failing check sets status and msg.
        // For example, amount '3' with a 10-digit phone passes both length checks and fails at the
        // minimum, while an empty amount fails first whatever the phone holds.
        boolean status = true;

        if (amount.length() < 1) {
            status = false;
            msg = "Enter valid amount minimum 5 bir.";
        } else if (phoneNumber.length() < 10) {
            status = false;
            msg = "Please enter a valid customer mobile number";
        } else if (Integer.parseInt(amount) < 5) {
            status = false;
            msg = "Enter valid amount minimum 5 bir.";
        }

        if (status) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("action", "paygenericbill");
                jsonObject.put("username", null);
                jsonObject.put("billerId", target.selectedBillerName);
                jsonObject.put("billerName", target.selectedPaymentMethod);
                jsonObject.put("amount", amount);
                jsonObject.put("custPhoneNumber", phoneNumber);
                jsonObject.put("description", description);
                jsonObject.put("debitAccount", account);
                jsonObject.put("lang", target.appSettings.language);
                jsonObject.put("debitbranch", target.appSettings.branch);
                jsonObject.put("selectedPaymentMethod", paymentMethod);
                jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
                jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
                jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
                jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));
                // txn_option is always CASH when the object is built; the non-cash branch removes
                // it along with debitAccount.
                jsonObject.put("txn_option", "CASH");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            /**
             * Request for money payments
             */

            if (paymentMethod.equalsIgnoreCase("CASH")) {
                /**
                 * setup the progress dialog
                 */
                target.progressDialog = new SweetAlertDialog(target, 5);
                ProgressHelper progress = target.progressDialog.getProgressHelper();
                progress.setBarColor(Color.parseColor("#A5DC86"));
                target.progressDialog.setTitleText("Submitting your request...");
                target.progressDialog.setCancelable(false);
                // The user cannot cancel the dialog, so it stays up until other code dismisses it.
                target.progressDialog.show();

                /**
                 * call the transaction service to send the money
                 */

                target.requestSender.sendSecureRequest("PAYOTHERBILLS", "https://agency.bank.example:8443/supperAgency", jsonObject);

            } else {

                /**
                 * continue for OTP validation
                 */

                jsonObject.remove("debitAccount");
                // Removing these keys gives the OTP screen a request without the debit account or
                // the cash option.
                jsonObject.remove("txn_option");

                Intent intent = new Intent(target, TransactionsOtpValidation.class);

                // The whole request travels as a JSON string under the paymentDetails extra.
                intent.putExtra("paymentDetails", jsonObject.toString());
                target.startActivity(intent);

            }
        } else {
            // msg holds the text of the check that failed.
            target.showMessage(msg);

        }
    }
}
