/*
 * Submit handler for UnicashBillPayment. It gathers the bill details stored on the activity, the
 * customer phone, the spinner's payment method and agent data from AgentPreferences into one JSON
 * payment request. A CASH selection shows a blocking progress dialog on messageDialog and sends
 * the request through the activity's presenter under PAYUNICASHBILLS. Any other selection removes
 * debitAccount and txn_option and hands the JSON text to TransactionsOtpValidation.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.prefs.AgentPreferences;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;

import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnicashSubmitListener implements View.OnClickListener {
    public final UnicashBillPayment activity;

    public UnicashSubmitListener(UnicashBillPayment activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        UnicashBillPayment activity = this.activity;
        String debitAccount = AgentPreferences.getFloatAccount(activity);
        // The local names don't match the activity fields they copy. The put calls show which
        // field reaches which key: billStatus goes to "schoolaccount", billerCodeText to "amount"
        // and billRef to "description".
        String selectedBillerName = activity.selectedBillerName;
        String billerAccount = activity.billerNameText;
        String billerMobile = activity.billRef;
        String selectedId = activity.selectedBillerName;
        String paymentFeesText = activity.billerCodeText;
        String billerTypeName = activity.billNote;
        String agentFeeAccountText = activity.billStatus;
        String customerMobile = AppUtils.getText(activity.customerPhone);
        String paymentMethod = AppUtils.selectedText(activity.payOptionSpinner);
        // Only the length is checked. Nine characters are rejected with a message, and ten or more
        // of any kind pass.
        if (customerMobile.length() < 10) {
            activity.showMessageDialog("Please enter a valid customer mobile number");
        } else {
            JSONObject o = new JSONObject();
            try {
                o.put("action", "payUnicashBill");
                // JSONObject.put with a null value removes the key, so "username" and
                // "customerNames" are absent from the sent request.
                o.put("username", null);
                o.put("customerNames", null);
                // activity.paymentMethod holds the bill id typed in UnicashValidateListener, not a
                // payment method. The payment method comes from the spinner.
                o.put("customerId", activity.paymentMethod);
                o.put("custPhoneNumber", customerMobile);
                o.put("amount", paymentFeesText);
                o.put("description", billerMobile);
                // selectedId and selectedBillerName are both activity.selectedBillerName, so
                // "customer_name" and "biller_id" carry the same value.
                o.put("customer_name", selectedId);
                o.put("biller_Name", billerTypeName);
                o.put("bill_no", billerAccount);
                o.put("biller_id", selectedBillerName);
                o.put("schoolaccount", agentFeeAccountText);
                o.put("lang", activity.billerCatalog.language);
                o.put("debitAccount", debitAccount);
                o.put("debitbranch", activity.billerCatalog.branch);
                // billNote is sent twice, as "biller_Name" and as "enterprise_name".
                o.put("enterprise_name", billerTypeName);
                o.put("selectedPaymentMethod", paymentMethod);
                o.put("agentMobileNo", AgentPreferences.getMobile(activity));
                o.put("agentId", AgentPreferences.getFsanosName(activity));
                o.put("agentCategory", AgentPreferences.getCategory(activity));
                o.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                o.put("agent_name", AgentPreferences.getAgentName(activity));
                o.put("txn_option", "CASH");
            } catch (JSONException e) {
                // If a put fails, the exception is only printed, and the partly filled object is
                // still sent or passed on.
                e.printStackTrace();
            }
            // The comparison ignores case, so "cash" also takes the sending branch.
            if (paymentMethod.equalsIgnoreCase("CASH")) {
                // progress dialog shown while the payment request is sent
                activity.messageDialog = new SweetAlertDialog(activity, 5);
                ProgressHelper progressHelper = activity.messageDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.messageDialog.setTitleText("Submitting your bill...");
                // The dialog can't be cancelled, so it stays up until something dismisses
                // activity.messageDialog.
                activity.messageDialog.setCancelable(false);
                activity.messageDialog.show();
                activity.presenter.sendSecureRequest("PAYUNICASHBILLS", "https://agency.payments.example:8443/supperAgency", o);
            } else {
                // Non-cash methods drop both debitAccount and txn_option. The OTP screen gets the
                // rest as one JSON string under "paymentDetails".
                o.remove("debitAccount");
                o.remove("txn_option");
                Intent i = new Intent(activity, TransactionsOtpValidation.class);
                i.putExtra("paymentDetails", o.toString());
                activity.startActivity(i);
            }
        }
    }
}
