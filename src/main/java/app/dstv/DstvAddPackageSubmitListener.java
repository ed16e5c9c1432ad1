/*
 * Turns a tap on DstvAddPackage's submit view into a payment request built from the activity's
 * customer details, its product fields and the agent values in AgentPreferences. After a
 * phone-length check, a cash payment is sent at once through requestHandler under the
 * "DSTVMAKEPAYMENTS" tag while a progress dialog shows. Any other method hands the same JSON,
 * minus two keys, to TransactionsOtpValidation.
 */
package app.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.dstv.DstvAddPackage;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DstvAddPackageSubmitListener implements View.OnClickListener {
    public final DstvAddPackage activity;

    public DstvAddPackageSubmitListener(DstvAddPackage activity) {
        this.activity = activity;
    }

    // Cash payments are sent directly; other payment methods go through OTP validation.
    @Override
    public final void onClick(View v) {
        DstvAddPackage activity = this.activity;
        String debitAccount = AgentPreferences.getFloatAccount(activity);
        String customerPhone = activity.phoneInput.getText().toString();
        String paymentMethod = activity.payOptionSpinner.getSelectedItem().toString();
        // Only the length is checked: "0911223344" passes, "091122334" (nine characters) fails,
        // and ten letters would also pass.
        if (customerPhone.length() < 10) {
            activity.showMessage("Please enter a valid customer mobile number");
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("action", "makedstvpayments");
                // org.json's put removes the key when the value is null, so "username" and
                // "customerNames" are absent from the JSON that is sent.
                object.put("username", null);
                object.put("smartcardNo", activity.customerDetails.agentName);
                object.put("debitAccount", debitAccount);
                object.put("amount", activity.productPriceInBir);
                object.put("dueAmountInUsd", activity.productPrice);
                object.put("package", activity.productCode);
                object.put("custPhoneNumber", customerPhone);
                object.put("lang", activity.customerDetails.language);
                object.put("debitbranch", activity.customerDetails.branch);
                object.put("customerNames", null);
                object.put("selectedPaymentMethod", paymentMethod);
                object.put("agentMobileNo", AgentPreferences.getMobile(activity));
                object.put("agentId", AgentPreferences.getFsanosName(activity));
                object.put("agentCategory", AgentPreferences.getCategory(activity));
                object.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                object.put("agent_name", AgentPreferences.getAgentName(activity));
                // txn_option is always set here and removed again in the non-cash branch, so only
                // cash requests carry it.
                object.put("txn_option", "CASH");
                // equalsIgnoreCase sends "cash" and "Cash" down this branch as well.
                if (paymentMethod.equalsIgnoreCase("CASH")) {
                    // The new dialog replaces any earlier one in activity.progressDialog. It is
                    // made non-cancelable, so the back key cannot close it while the request is
                    // pending.
                    activity.progressDialog = new SweetAlertDialog(activity, 5);
                    ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                    progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                    activity.progressDialog.setTitleText("Submitting your bill details...");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                    activity.requestHandler.sendSecureRequest("DSTVMAKEPAYMENTS", "https://agency.bank.example:8443/supperAgency", object);
                } else {
                    // One object is built for both branches. The OTP screen receives it as text
                    // without these keys, for example {"action":"makedstvpayments",...}.
                    object.remove("debitAccount");
                    object.remove("txn_option");
                    Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                    intent.putExtra("paymentDetails", object.toString());
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
