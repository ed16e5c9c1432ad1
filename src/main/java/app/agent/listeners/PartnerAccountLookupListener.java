/*
 * Looks up a partner account before a cash withdrawal. On tap it stores the entered account number
 * on the activity as pendingValue and rejects it if it is shorter than 5 characters. Otherwise it
 * sends a "PartnerAccountLookup" request with the account and partner code. A non-cancelable
 * spinner shows while PartnerCashWithdrawCallback waits for the reply.
 */
package app.agent.listeners;

import android.app.ProgressDialog;
import android.view.View;

import app.api.v3.ApiClient;

import com.telneren.awashbankAgentapp.PartnerCashWithdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class PartnerAccountLookupListener implements View.OnClickListener {
	
	
	public PartnerAccountLookupListener(PartnerCashWithdraw activity) {
	   this.activity = activity;
	}
    public final PartnerCashWithdraw activity;

    @Override
    public final void onClick(View view) {
       PartnerCashWithdraw activity = this.activity;
       // pendingValue is set before validation, and CashWithdrawSubmitListener later sends it as
       // fromAccount, so even a rejected entry overwrites it.
       activity.pendingValue = activity.partnerAccountField.getText().toString();

       // "1234" is rejected and "12345" accepted; the characters themselves are not checked.
       if (activity.pendingValue.length() < 5) {
          activity.showConfirm("Please enter a valid account no");
       } else {
          JSONObject requestPayload = new JSONObject();
          try {
             requestPayload.put("action", "PartnerAccountLookup").put("accountNumber", activity.pendingValue).put("partnerCode", activity.partnerCode);
          } catch (JSONException e) {
             e.printStackTrace();
          }
          PartnerCashWithdraw partnerCashWithdraw = this.activity;
          partnerCashWithdraw.progressDialog = new ProgressDialog(view.getContext());
          partnerCashWithdraw.progressDialog.setMessage("Loading...");
          partnerCashWithdraw.progressDialog.setTitle("Submitting your request..");
          partnerCashWithdraw.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
          partnerCashWithdraw.progressDialog.show();
          ProgressDialog progressDialog = partnerCashWithdraw.progressDialog;
          progressDialog.setCancelable(false);
          ApiClient.sendRequest("https://agency.example:8443/supperAgency", requestPayload.toString(), new JSONObject(), new PartnerCashWithdrawCallback(activity, view));
       }
    }
    
 
}
