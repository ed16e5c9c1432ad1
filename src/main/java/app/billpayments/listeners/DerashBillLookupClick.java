/*
 * Handles the bill lookup button on the DerashPayments screen. It resolves the biller id from the
 * spinner's selected name, checks the typed bill id, then shows a progress dialog and sends a
 * GETDERASHBILL secure request. Its results are stored on the DerashPayments activity as billId
 * and billerId, which DerashPaymentSubmitClick later reads from the same activity.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class DerashBillLookupClick implements View.OnClickListener {

	public final DerashPayments derashPayments;

	public DerashBillLookupClick(DerashPayments derashPayments) {
		this.derashPayments = derashPayments;
	}

	@Override
	public final void onClick(View view) {
		derashPayments.selectedBillerName = AppUtils.selectedText(derashPayments.billSpinner);

		JSONObject billerItem = null;

		// Scans every biller entry and sets billerId on each case-insensitive name match, so a
		// later match overwrites an earlier one. If nothing matches, billerId keeps whatever value
		// it already had.
		for (int i = 0; i < derashPayments.billsArray.length(); i++) {

			try {
				billerItem = derashPayments.billsArray.getJSONObject(i);
				System.out.println(billerItem);
				if(derashPayments.selectedBillerName.equalsIgnoreCase(billerItem.getString("name"))) {
					derashPayments.billerId = billerItem.getString("id");
				}
			} catch (JSONException e) {
				// A malformed entry is only printed and the scan goes on to the next one.
				e.printStackTrace();
			}
		}

		derashPayments.billId = AppUtils.getText(derashPayments.billIdInput);

		// Bill ids shorter than two characters stop here, so "7" is rejected and "72" passes.
		if (derashPayments.billId.length() < 2) {
			derashPayments.showMessageDialog("Please enter valid bill id.");
			return;
		}

		JSONObject requestDetails = new JSONObject();
		try {
			requestDetails.put("action", "derashgetbill");
			requestDetails.put("username", null);
			requestDetails.put("bill_id", derashPayments.billId);
			requestDetails.put("biller_id", derashPayments.billerId);

			// Show progress dialog
			derashPayments.progressDialog = new SweetAlertDialog(derashPayments, 5);
			ProgressHelper progressHelper = derashPayments.progressDialog.getProgressHelper();
			progressHelper.setBarColor(Color.parseColor("#A5DC86"));
			derashPayments.progressDialog.setTitleText("validating bill id...");
			derashPayments.progressDialog.setCancelable(false);
			// The dialog cannot be cancelled by the user, so it stays up until code dismisses it.
			derashPayments.progressDialog.show();

			// Send request
			derashPayments.requestHandler.sendSecureRequest("GETDERASHBILL",
					"https://gateway.example:8443/supperAgency", requestDetails);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
