/*
 * Validates and submits a partner cash withdrawal. On tap it reads the amount and transaction id
 * and shows a message if either is invalid. Otherwise it builds a "partnerAgentCashWithdraw" JSON
 * payload from the screen and stored agent data, then shows a non-cancelable spinner stored on the
 * activity. It then sends the request, with PartnerCashWithdrawAmountCallback handling the reply.
 */
package app.agent.listeners;

import android.app.ProgressDialog;
import android.view.View;

import app.api.v3.ApiClient;
import app.prefs.AgentPreferences;

import com.telneren.awashbankAgentapp.PartnerCashWithdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashWithdrawSubmitListener implements View.OnClickListener {
	
	
	public CashWithdrawSubmitListener(PartnerCashWithdraw activity) {
	   this.activity = activity;
	}

	public final PartnerCashWithdraw activity;

	@Override
	public final void onClick(View view) {
		PartnerCashWithdraw withdraw = this.activity;
		String amount = withdraw.withdrawnAmountField.getText().toString();
		String transactionId = withdraw.txnIdField.getText().toString();
		
		// The amount must be digits with an optional decimal part: "12.50" passes, while "12.",
		// ".5" and "-3" fail. The regex check therefore keeps parseFloat below from throwing. The
		// amount must then be at least 5: "4.99" is rejected and "5" accepted. The transaction id
		// needs at least 10 characters.
		if (!amount.matches("\\d+(?:\\.\\d+)?"))
			withdraw.showConfirm("Please Enter valid amount");
		else if (Float.parseFloat(amount) < 5.0F)
			withdraw.showConfirm("Enter a valid amount minimum 5 birr");
		else if (transactionId.length() < 10)
			withdraw.showConfirm("Enter a valid  transaction id");
		else {
			JSONObject payload = new JSONObject();
			try {
				// fromAccount is pendingValue, the account number stored by
				// PartnerAccountLookupListener on the same activity. The amount is sent as the
				// string that was entered.
				payload.put("action", "partnerAgentCashWithdraw").put("AgentId", AgentPreferences.getFsanosName(withdraw)).put("accountMobileNo", withdraw.mobileNo).put("AgentAccountNo", AgentPreferences.getFloatAccount(withdraw)).put("partnerName", withdraw.partnerName).put("partnerAccNumber", withdraw.accountNumber).put("fromAccount", withdraw.pendingValue).put("transactionId", transactionId).put("amount", amount).put("partnerCode", withdraw.partnerCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The spinner is kept on the activity, replacing any earlier one, and is made
			// non-cancelable before the request goes out.
			withdraw.progressDialog = new ProgressDialog(view.getContext());
			withdraw.progressDialog.setMessage("Loading...");
			withdraw.progressDialog.setTitle("Submitting your request...");
			withdraw.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			withdraw.progressDialog.show();
			withdraw.progressDialog.setCancelable(false);
			ApiClient.sendRequest("https://agency.example:8443/supperAgency", payload.toString(), new JSONObject(), new PartnerCashWithdrawAmountCallback(withdraw, view, amount));
		}
	}
}
