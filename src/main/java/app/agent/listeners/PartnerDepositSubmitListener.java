/*
 * Submits a partner agent deposit. It checks the amount and customer mobile entered on
 * PartnerCashDeposit, then builds a partnerAgentDeposit request from those inputs, the agent's
 * stored identifiers and the partner details already held on the activity. It shows a
 * non-cancelable spinner and sends the request through ApiClient. PartnerCashDepositCallback2
 * handles the reply and receives the clicked view and the amount string.
 */
package app.agent.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.api.v3.ApiClient;
import app.prefs.AgentPreferences;

import com.telneren.awashbankAgentapp.PartnerCashDeposit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PartnerDepositSubmitListener implements View.OnClickListener {
   public final PartnerCashDeposit activity;
   
   public PartnerDepositSubmitListener(final PartnerCashDeposit activity) { this.activity = activity; }
   
   @Override public final void onClick(View view) {
      String pendingAmount = activity.depositAmountField.getText().toString();
      String pendingMobile = activity.customerMobileField.getText().toString();
      
      // The amount must be digits with an optional decimal part, e.g. 12 or 12.50. Forms such as
      // .5, 5. or 1e3 are rejected here, so the parseFloat call below cannot throw.
      if (!pendingAmount.matches("\\d+(?:\\.\\d+)?")) {
         activity.showConfirm("Please Enter valid amount");
      } else if (Float.parseFloat(pendingAmount) < 5) {
         activity.showConfirm("Enter a valid amount minimum 5 birr");
      } else if (pendingMobile.isEmpty() || pendingMobile.length() < 9) {
         Toast.makeText(activity, "Please enter a valid mobile number.", Toast.LENGTH_LONG).show();
      } else {
         JSONObject params = new JSONObject();
         try {
            // The partner's account goes under partnerAccNumber, while accountNumber carries the
            // activity's pendingValue. The customer mobile typed here is sent as MobileNo,
            // separate from accountMobileNo taken from the activity.
            params.put("action", "partnerAgentDeposit").put("AgentId", AgentPreferences.getFsanosName(activity))
                  .put("accountMobileNo", activity.mobileNo)
                  .put("AgentAccountNo", AgentPreferences.getFloatAccount(activity))
                  .put("partnerName", activity.partnerName)
                  .put("partnerAccNumber", activity.accountNumber).put("accountNumber", activity.pendingValue)
                  .put("depositTO", activity.selectedPartnerId).put("amount", pendingAmount)
                  .put("MobileNo", pendingMobile).put("partnerCode", activity.partnerCode);
            System.out.println("Niko hapa----" + params);
         } catch (JSONException e) {
            e.printStackTrace();
         }
         
         // The spinner is made non-cancelable right after showing, so the deposit cannot be backed
         // out of while the request is pending.
         activity.progressDialog = new ProgressDialog(view.getContext());
         activity.progressDialog.setMessage("Loading...");
         activity.progressDialog.setTitle("Submitting your request...");
         activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
         activity.progressDialog.show();
         activity.progressDialog.setCancelable(false);
         
         // An empty JSONObject is passed as the headers.
         ApiClient.sendRequest("https://agency.bank.example:8443/supperAgency",
                               params.toString(),
                               new JSONObject(),
                               new PartnerCashDepositCallback2(activity, view, pendingAmount));
      }
   }
}
