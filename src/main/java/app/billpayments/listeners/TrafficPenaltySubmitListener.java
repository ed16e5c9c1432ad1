/*
 * Submits a traffic penalty payment from the penalty screen. It reads the description, customer
 * phone and chosen payment method, and rejects descriptions shorter than two characters. It then
 * builds one payment body from the bill fields held on the activity plus stored agent data. A CASH
 * choice sends the body at once under the PAYTRAFFICPENEALTY tag behind a progress dialog. Any
 * other choice strips the debit fields and hands the body as a string extra to the
 * TransactionsOtpValidation activity.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class TrafficPenaltySubmitListener implements View.OnClickListener {
  public final TrafficPenaltyPayments activity;
  public TrafficPenaltySubmitListener(TrafficPenaltyPayments trafficPenaltyPayments) {
    activity = trafficPenaltyPayments;
  }
  @Override
  public final void onClick(View v) {
    String description = AppUtils.getText(activity.descriptionInput);
    String customerPhone = AppUtils.getText(activity.customerPhoneInput);
    String paymentMethod = AppUtils.selectedText(activity.penaltyOptionsSpinner);
    // The float account is read before validation, even when the description is then rejected.
    String debitAccount = AgentPreferences.getFloatAccount(activity);

    // For example, "A" is rejected and "Ab" passes. The customer phone is not checked here.
    if (description.length()<2) {
      activity.showMessage("Enter valid description.");
    } else {
      JSONObject paymentDetails = new JSONObject();
      try {
        // customerNames and agentId below are both filled from getFsanosName.
        String customerNames = AgentPreferences.getFsanosName(activity);

        paymentDetails.put("action", "trafficpaypenalty");
        paymentDetails.put("debitAccount", debitAccount);
        paymentDetails.put("orderNo", activity.orderNo);
        paymentDetails.put("TicketNo", activity.ticketNo);
        paymentDetails.put("LicenseRegion", activity.licenseRegion);
        paymentDetails.put("Parent_guid", activity.parentGuid);
        paymentDetails.put("LicenseNo", activity.licenseNo);
        paymentDetails.put("OffenceId", activity.offenceId);
        paymentDetails.put("customerNames",customerNames);
        paymentDetails.put("amount", activity.amount);
        paymentDetails.put("description", description);
        paymentDetails.put("custPhoneNumber", customerPhone);
        paymentDetails.put("lang", activity.agentInfo.language);
        paymentDetails.put("debitbranch",activity.agentInfo.branch);
        paymentDetails.put("DateAccused", activity.dateAccused);
        paymentDetails.put("ViolationGrade", activity.violationGrade);
        paymentDetails.put("selectedPaymentMethod", paymentMethod);

        paymentDetails.put("agentMobileNo", AgentPreferences.getMobile(activity));
        paymentDetails.put("agentId", AgentPreferences.getFsanosName(activity));
        paymentDetails.put("agentCategory", AgentPreferences.getCategory(activity));
        paymentDetails.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
        paymentDetails.put("agent_name", AgentPreferences.getAgentName(activity));
        // txn_option is always CASH in the body; the method actually chosen travels in
        // selectedPaymentMethod.
        paymentDetails.put("txn_option", "CASH");


      } catch (JSONException e) {
        // A put failure is only printed, and the branch below still runs with the fields set so
        // far.
        e.printStackTrace();
      }
      // The comparison ignores case, so "cash" also takes the direct path.
      if (paymentMethod.equalsIgnoreCase("CASH")) {
        ProgressHelper config = (activity.progressDialog = new SweetAlertDialog(activity, 5)).getProgressHelper();
        config.setBarColor(Color.parseColor("#A5DC86"));
        activity.progressDialog.setContentText("Submitting your request...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        activity.presenter.sendSecureRequest("PAYTRAFFICPENEALTY", "https://agency.example:8443/supperAgency", paymentDetails);
      } else {
        // On the non-cash path these two keys are removed, so the next screen never receives the
        // float account or the CASH option.
        paymentDetails.remove("debitAccount");
        paymentDetails.remove("txn_option");
        Intent intent=new Intent(activity, TransactionsOtpValidation.class);
        // The body travels as a JSON string extra named paymentDetails, so the receiving activity
        // has to parse it back.
        intent.putExtra("paymentDetails", paymentDetails.toString());
        activity.startActivity(intent);
      }
    }
  }
}
