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
import c.a.a.b_2;
import c.a.a.f_2;
import util.AppUtils;

/**
 * Validates the penalty form and sends the registration request through ApiClient.
 */
public final class TrafficPenaltySubmitClick implements View.OnClickListener {

	public final TrafficPenaltyRegistration1 trafficPenaltyScreen;

	public TrafficPenaltySubmitClick(TrafficPenaltyRegistration1 trafficPenaltyScreen) {
		this.trafficPenaltyScreen = trafficPenaltyScreen;
	}

	@Override
	public final void onClick(View view) {
		// Throws if the violation grade spinner has no selection; this runs before any validation.
		this.trafficPenaltyScreen.violationGrade = this.trafficPenaltyScreen.violationGradeSpinner.getSelectedItem().toString();
		this.trafficPenaltyScreen.offenceId = AppUtils.getViewText(this.trafficPenaltyScreen.offenceNumberInput);
		this.trafficPenaltyScreen.violationDate = AppUtils.getViewText(this.trafficPenaltyScreen.violationDateInput);
		this.trafficPenaltyScreen.dateAccused = AppUtils.getViewText(this.trafficPenaltyScreen.dateAccusedInput);
		this.trafficPenaltyScreen.ticketNumber = AppUtils.getInputText(this.trafficPenaltyScreen.ticketNumberInput);
		String plateNumber = AppUtils.getInputText(this.trafficPenaltyScreen.plateNumberInput);
		// Only the first failing check shows a message, and nothing is sent on failure; isEmpty
		// and equals("") test the same thing.
		if(this.trafficPenaltyScreen.offenceId.isEmpty()){
			trafficPenaltyScreen.showMessageDialog("Select a valid offense number.");
		} else if (this.trafficPenaltyScreen.dateAccused.isEmpty()||this.trafficPenaltyScreen.violationDate.isEmpty()||this.trafficPenaltyScreen.violationDate.equals("")||this.trafficPenaltyScreen.dateAccused.equals("")) {
			trafficPenaltyScreen.showMessageDialog("Select a valid date.");
		} else if (this.trafficPenaltyScreen.ticketNumber.equals("")||this.trafficPenaltyScreen.ticketNumber.isEmpty()) {
			trafficPenaltyScreen.showMessageDialog("Enter a valid ticket number.");
		} else if (plateNumber.equals("")|| plateNumber.isEmpty()) {
			trafficPenaltyScreen.showMessageDialog("Enter a valid plate number");
		} else {
			// The event date uses today in the device's default locale, e.g. "2024-03-05" style
			// yyyy-MM-dd.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			JSONObject requestDetails = new JSONObject();
			JSONObject headers = new JSONObject();
			try {
				headers.put("Content-Type", "application/json");
				headers.put("Authorization", "Bearer "+"");
				requestDetails.put("action", "registerPenalty");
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

			// The dialog is stored on the screen so the registration callback can dismiss it; it
			// cannot be cancelled while waiting.
			trafficPenaltyScreen.progressDialog = new f_2(trafficPenaltyScreen, 5);
			b_2 progressHelper = trafficPenaltyScreen.progressDialog.O;
			progressHelper.c = Color.parseColor("#A5DC86");
			progressHelper.a();
			trafficPenaltyScreen.progressDialog.i("Register Penalty Request...");
			trafficPenaltyScreen.progressDialog.setCancelable(false);
			trafficPenaltyScreen.progressDialog.show();
			ApiClient.sendRequest("https://gateway.example:8443/supperAgency", requestDetails.toString(),headers, new TrafficPenaltyRegistrationCallback(trafficPenaltyScreen));

		}
	}

}
