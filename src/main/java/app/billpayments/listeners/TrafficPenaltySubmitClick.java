/*
 * Handles the submit button of TrafficPenaltyRegistration1. It copies spinner and input values
 * into the activity's fields, checks them in a fixed order, and on success builds a
 * registerPenalty JSON request, shows a non-cancelable progress dialog and sends it through
 * ApiClient. The result goes to TrafficPenaltyRegistrationCallback, which is given the same
 * activity. Only the first failing check shows a message, and nothing is sent in that case.
 * plateRegion, plateCode, parentGuid and licenseArea are read from the activity without any check.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.api.v3.ApiClient;
import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class TrafficPenaltySubmitClick implements View.OnClickListener {

	public final TrafficPenaltyRegistration1 trafficPenaltyScreen;

	public TrafficPenaltySubmitClick(TrafficPenaltyRegistration1 trafficPenaltyScreen) {
		this.trafficPenaltyScreen = trafficPenaltyScreen;
	}

	@Override
	public final void onClick(View view) {
		// These values are stored on the activity before validation, so they remain there even
		// when a check fails.
		this.trafficPenaltyScreen.violationGrade = this.trafficPenaltyScreen.violatedSpinner.getSelectedItem().toString();
		this.trafficPenaltyScreen.offenceId = AppUtils.selectedText(this.trafficPenaltyScreen.offenseSpinner);
		this.trafficPenaltyScreen.violationDate = AppUtils.selectedText(this.trafficPenaltyScreen.violationDateSpinner);
		this.trafficPenaltyScreen.dateAccused = AppUtils.selectedText(this.trafficPenaltyScreen.accusedDateSpinner);
		this.trafficPenaltyScreen.ticketNumber = AppUtils.getText(this.trafficPenaltyScreen.ticketNumberInput);
		String plateNumber = AppUtils.getText(this.trafficPenaltyScreen.plateNumberInput);
		// Checks run in order (offence, both dates, ticket, plate); if both the ticket and the
		// plate are empty, only the ticket message appears.
		if(this.trafficPenaltyScreen.offenceId.isEmpty()){
			trafficPenaltyScreen.showMessage("Select a valid offense number.");
		} else if (this.trafficPenaltyScreen.dateAccused.isEmpty()||this.trafficPenaltyScreen.violationDate.isEmpty()||this.trafficPenaltyScreen.violationDate.equals("")||this.trafficPenaltyScreen.dateAccused.equals("")) {
			trafficPenaltyScreen.showMessage("Select a valid date.");
		} else if (this.trafficPenaltyScreen.ticketNumber.equals("")||this.trafficPenaltyScreen.ticketNumber.isEmpty()) {
			trafficPenaltyScreen.showMessage("Enter a valid ticket number.");
		} else if (plateNumber.equals("")|| plateNumber.isEmpty()) {
			trafficPenaltyScreen.showMessage("Enter a valid plate number");
		} else {
			// Event_date is today's date on the device, formatted as year-month-day with the
			// default locale.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			JSONObject requestDetails = new JSONObject();
			JSONObject headers = new JSONObject();
			// If any put throws, the empty catch below swallows it, and the request is still sent
			// with the keys added up to that point.
			try {
				headers.put("Content-Type", "application/json");
				headers.put("Authorization", "Bearer "+"");
				requestDetails.put("action", "registerPenalty");
				// username is the agent's mobile number, while UserID below comes from
				// getFsanosName.
				requestDetails.put("username", AgentPreferences.getMobile(this.trafficPenaltyScreen));
				requestDetails.put("ViolationDate", this.trafficPenaltyScreen.violationDate);
				requestDetails.put("DateAccused", this.trafficPenaltyScreen.dateAccused);
				requestDetails.put("TicketNo", this.trafficPenaltyScreen.ticketNumber);
				requestDetails.put("PlateRegion", this.trafficPenaltyScreen.plateRegion);
				requestDetails.put("NewPlateNo", plateNumber);
				requestDetails.put("NewPlateCode", this.trafficPenaltyScreen.plateCode);
				requestDetails.put("ViolationGrade", this.trafficPenaltyScreen.violationGrade);
				requestDetails.put("OffenceId", this.trafficPenaltyScreen.offenceId);
				requestDetails.put("UserID", AgentPreferences.getFsanosName(this.trafficPenaltyScreen));
				requestDetails.put("Parent_guid", trafficPenaltyScreen.parentGuid);
				requestDetails.put("Event_date", simpleDateFormat.format(new Date()));
				requestDetails.put("LicenseArea", trafficPenaltyScreen.licenseArea);
			} catch (Exception ex){

			}

			// The progress dialog is stored on the activity, where the callback built from that
			// activity can reach it.
			trafficPenaltyScreen.progressDialog = new SweetAlertDialog(trafficPenaltyScreen, 5);
			ProgressHelper progressHelper = trafficPenaltyScreen.progressDialog.getProgressHelper();
			progressHelper.setBarColor(Color.parseColor("#A5DC86"));
			trafficPenaltyScreen.progressDialog.setTitleText("Register Penalty Request...");
			trafficPenaltyScreen.progressDialog.setCancelable(false);
			trafficPenaltyScreen.progressDialog.show();
			// The body is sent as a JSON string together with the header object.
			ApiClient.sendRequest("https://gateway.example:8443/supperAgency", requestDetails.toString(),headers, new TrafficPenaltyRegistrationCallback(trafficPenaltyScreen));

		}
	}

}
