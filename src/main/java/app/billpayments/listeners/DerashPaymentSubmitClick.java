/*
 * Handles the payment submit button on DerashPayments. It reads the description, the customer
 * phone and the payment method, validates the first two, and builds the derashmakepayment request
 * from values already held on the activity (billId, billerId, amount, manifestId, customerName,
 * bankName), shared state, and agent data from AgentPreferences. When CASH is selected, the
 * request is sent directly behind a progress dialog. For any other method, the JSON is passed as a
 * string extra to TransactionsOtpValidation and nothing is sent from here.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class DerashPaymentSubmitClick implements View.OnClickListener {

	public final DerashPayments derashPayments;

	public DerashPaymentSubmitClick(DerashPayments derashPayments) {
		this.derashPayments = derashPayments;
	}

	@Override
	public final void onClick(View view) {
		// The float account read here becomes debitAccount, which only the CASH path keeps.
		String description = AppUtils.getText(derashPayments.descriptionInput);
		String debitAccount = AgentPreferences.getFloatAccount(derashPayments);
		String selectedPaymentMethod = derashPayments.paymentOptionSpinner.getSelectedItem().toString();
		String customerMobileNumber = AppUtils.getText(derashPayments.phoneInput);

		// Descriptions shorter than two characters are rejected before any request is built.
		if(description.length() < 2) {
			derashPayments.showMessageDialog("Please enter description.");
			return;
		}



		// Only the length is checked, with no digit or upper bound check: "091234567" (nine
		// characters) is rejected, and any ten or more characters pass.
		if(customerMobileNumber.length() < 10) {
			derashPayments.showMessageDialog("Please enter a valid customer mobile number");
			return;
		}


		JSONObject headers = new JSONObject();

		try {
			headers.put("Content-Type", "application/json");
			headers.put("Authorization", "Bearer "+"");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		JSONObject requestDetails = new JSONObject();
		try {
			requestDetails.put("action", "derashmakepayment");
			requestDetails.put("custPhoneNumber", customerMobileNumber);
			requestDetails.put("billId", derashPayments.billId);
			requestDetails.put("bank_Account", derashPayments.bankName);
			requestDetails.put("name", derashPayments.customerName);
			requestDetails.put("billerId", derashPayments.billerId);
			requestDetails.put("customerNames", null);
			requestDetails.put("amount", derashPayments.amount);
			requestDetails.put("manifest_id", derashPayments.manifestId);
			requestDetails.put("debitAccount", debitAccount);
			requestDetails.put("lang", derashPayments.sharedState.language);
			requestDetails.put("description", description);
			requestDetails.put("debitbranch", derashPayments.sharedState.branch);
			requestDetails.put("selectedPaymentMethod", selectedPaymentMethod);
			requestDetails.put("agentMobileNo", AgentPreferences.getMobile(derashPayments));
			requestDetails.put("agentId", AgentPreferences.getFsanosName(derashPayments));
			requestDetails.put("agentCategory", AgentPreferences.getCategory(derashPayments));
			requestDetails.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(derashPayments));
			requestDetails.put("agent_name", AgentPreferences.getAgentName(derashPayments));
			// txn_option is always CASH when first put here, whatever the selected method, and the
			// non-cash branch removes it.
			requestDetails.put("txn_option", "CASH");

			System.out.println(requestDetails);

			// The comparison ignores case, so "cash" or "Cash" also takes the direct-send path.
			if(selectedPaymentMethod.equalsIgnoreCase("CASH")) {
				// Show progress dialog
				derashPayments.progressDialog = new SweetAlertDialog(derashPayments, 5);
				ProgressHelper progressHelper = derashPayments.progressDialog.getProgressHelper();
				progressHelper.setBarColor(Color.parseColor("#A5DC86"));
				derashPayments.progressDialog.setTitleText("Submitting your request...");
				derashPayments.progressDialog.setCancelable(false);
				derashPayments.progressDialog.show();

				// Send request
				derashPayments.requestHandler.sendSecureRequest("PAYDERASHBILL",
						"https://gateway.example:8443/supperAgency", requestDetails);
			} else {
				// For the OTP path, the float debit account and the cash option are removed before
				// the details leave this screen.
				requestDetails.remove("debitAccount");
				requestDetails.remove("txn_option");

				Intent confirmPaymentIntent = new Intent(derashPayments, TransactionsOtpValidation.class);
				// The details travel as a JSON string under the key paymentDetails, so the
				// receiving screen has to parse it back.
				confirmPaymentIntent.putExtra("paymentDetails", requestDetails.toString());
				derashPayments.startActivity(confirmPaymentIntent);
			}
		} catch (Exception e) {
			// Any failure is only printed to the stack trace, and the user sees no message.
			e.printStackTrace();
		}
	}

}
