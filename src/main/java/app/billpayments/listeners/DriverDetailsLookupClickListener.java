/*
 * Validates the traffic penalty screen's licence region, grade and typed number, then posts a
 * getDriverDetails request whose reply goes to a TrafficPenaltyLicenseCallback built with the same
 * screen and request body. Invalid input shows one message through showMessage and sends nothing.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

import org.json.JSONObject;

import app.api.v3.ApiClient;
import app.prefs.AgentPreferences;
import common.util.AppUtils;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DriverDetailsLookupClickListener implements View.OnClickListener {
    public final TrafficPenaltyRegistration registration;

    public DriverDetailsLookupClickListener(TrafficPenaltyRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        TrafficPenaltyRegistration screen = registration;
        // Stored on the screen before any check, so the field holds the latest typed value even
        // when validation fails.
        screen.licenceNumber = AppUtils.getText(screen.licenseNoInput);
        String errorMessage;
        // licenceRegion and licenceGrade must be non-null strings by now. Selection is checked
        // first: with no region chosen and an empty number the user sees "Select a valid option",
        // not the licence message.
        if (!screen.licenceRegion.isEmpty() && !screen.licenceGrade.isEmpty()) {
            if (!screen.licenceNumber.isEmpty()) {
                JSONObject body = new JSONObject();
                JSONObject headers = new JSONObject();
                try {
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer ");
                    body.put("action", "getDriverDetails");
                    body.put("username", AgentPreferences.getMobile(screen));
                    body.put("licence_region", screen.licenceRegion);
                    body.put("licence_grade", screen.licenceGrade);
                    body.put("licence_no", screen.licenceNumber);
                } catch (Exception e) {}
                // Type 5 is the library's progress style; the dialog is stored on the screen so it
                // outlives this click.
                screen.progressDialog = new SweetAlertDialog(screen, 5);
                ProgressHelper config = screen.progressDialog.getProgressHelper();
                config.setBarColor(Color.parseColor("#A5DC86"));
                screen.progressDialog.setContentText("Get Driver Details...");
                screen.progressDialog.setCancelable(false);
                screen.progressDialog.show();
                ApiClient.sendRequest("https://agency.bank.example:8443/supperAgency", body.toString(), headers,
                        new TrafficPenaltyLicenseCallback(screen, body));
                // Returning here skips the message below, which is reached only on invalid input.
                return;
            }
            errorMessage = "Enter a valid driver license number";
        } else {
            errorMessage = "Select a valid option";
        }
        screen.showMessage(errorMessage);
    }
}
