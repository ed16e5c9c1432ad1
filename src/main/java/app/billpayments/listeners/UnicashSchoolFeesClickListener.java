/*
 * Builds and routes a school fee payment from the Unicash screen. After a length check on the
 * customer phone, it gathers student and school details from the activity, plus agent data from
 * AgentPreferences, into one JSON body. The payment method spinner picks the route. CASH sends the
 * body at once as PAYUNICASHBILLS behind a progress dialog. Any other method strips the cash-only
 * fields and hands the body to TransactionsOtpValidation as a string extra.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnicashSchoolFeesClickListener implements View.OnClickListener {

  public final UnicashSchoolFees activity;

  @Override public final void onClick(View v) {
    // The agent's float account is read on every click, but it stays in the body only on the CASH
    // route.
    String debitAccountValue = AgentPreferences.getFloatAccount(activity);
    String customerPhone = activity.customerPhoneInput.getText().toString().trim();
    String selectedPaymentMethod = activity.debitAccountSpinner.getSelectedItem().toString().trim();

    // Checked after trimming and only by length: "123456789" (9 chars) is rejected, while any 10
    // or more characters pass.
    if (customerPhone.length() < 10) {
      activity.showMessageDialog("Please enter a valid customer mobile number");
    } else {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("action", "payStudentBill");
        jsonObject.put("username", AgentPreferences.getMobile(activity));
        jsonObject.put("customerNames", activity.billerCatalog.agentEmail);
        jsonObject.put("schoolname", activity.schoolName);
        jsonObject.put("schoolId", activity.schoolId);
        jsonObject.put("student_name", activity.studentName);
        jsonObject.put("custPhoneNumber", customerPhone);
        jsonObject.put("amount", activity.billAmount);
        jsonObject.put("description", activity.billDescription);
        jsonObject.put("billID", activity.billId);
        jsonObject.put("studentId", activity.studentId);
        // schoolaccount takes billCategory, and billerID below takes billCode.
        jsonObject.put("schoolaccount", activity.billCategory);
        jsonObject.put("lang", activity.billerCatalog.language);
        jsonObject.put("billerID", activity.billCode);
        jsonObject.put("debitAccount", debitAccountValue);
        jsonObject.put("debitbranch", activity.billerCatalog.branch);
        jsonObject.put("selectedPaymentMethod", selectedPaymentMethod);
        jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
        jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
        jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
        jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
        jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));
        // The body starts out as a cash payment; the non-cash route removes this key and
        // debitAccount before handing the body on.
        jsonObject.put("txn_option", "CASH");
      } catch (JSONException e) {
        e.printStackTrace();
      }

      // Case-insensitive, so "cash" or "Cash" from the spinner also take this route.
      if (selectedPaymentMethod.equalsIgnoreCase("CASH")) {
        // Stored on the activity as loadingDialog and made non-cancelable, so it stays up until
        // code closes it.
        activity.loadingDialog = new SweetAlertDialog(activity, 5);
        ProgressHelper progressHelper = activity.loadingDialog.getProgressHelper();
        progressHelper.setBarColor(Color.parseColor("#A5DC86"));
        activity.loadingDialog.setTitleText("Submitting your bill...");
        activity.loadingDialog.setCancelable(false);

        activity.loadingDialog.show();

        activity.presenter.sendSecureRequest("PAYUNICASHBILLS",
            activity.requestHelper.getCBSUrl(), jsonObject);
      } else {
        // Without these two keys the body carries no debit account or transaction option; all
        // other fields pass through unchanged.
        jsonObject.remove("debitAccount");
        jsonObject.remove("txn_option");

        Intent intent = new Intent(activity, TransactionsOtpValidation.class);

        // Passed as a string, so the OTP screen must parse it back into JSON.
        intent.putExtra("paymentDetails", jsonObject.toString());
        activity.startActivity(intent);
      }

    }
  }

  public UnicashSchoolFeesClickListener(UnicashSchoolFees unicashSchoolFees) {
    this.activity = unicashSchoolFees;
  }
}
