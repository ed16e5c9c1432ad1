/*
 * Builds and sends the agent report request for OpenAccountReports. It needs both static dates,
 * OpenAccountReports.lastFromDate and endDate, to be set by the date listeners first; if either is
 * empty, a Snackbar asks for it and nothing is sent. Otherwise it shows a progress dialog stored
 * on the activity and posts the JSON body through ApiClient.
 */
package app.agent.listeners;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccountReports;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiClient;
import app.prefs.AgentPreferences;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final OpenAccountReports activity;

    public ReportSubmitClickListener(OpenAccountReports openAccountReports) {
        this.activity = openAccountReports;
    }

    @Override
    public final void onClick(View view) {
        OpenAccountReports activity = this.activity;
        JSONObject headers = new JSONObject();
        try {
            // ApiClient receives the headers as a JSONObject rather than a map.
            headers.put("Content-Type", "application/json");
            headers.put("Authorization", "Bearer ");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject body = new JSONObject();
        try {
            String message;
            // The start date is checked first, so when both are missing only the start-date prompt
            // appears; returning here also skips the progress dialog and the request.
            if (TextUtils.isEmpty(OpenAccountReports.lastFromDate)) {
                message = "Select Start Date";
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(OpenAccountReports.endDate)) {
                message = "Select end Date";
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            body.put("action", "agentReports");
            body.put("agentId", AgentPreferences.getFsanosName(activity));
            body.put("startDate", OpenAccountReports.lastFromDate);
            body.put("endDate", OpenAccountReports.endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressDialog = new ProgressDialog(view.getContext());
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.setTitle("Submitting your request now..");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        // setCancelable(false) takes effect right after show(), so the agent cannot back out of
        // the dialog while the request is pending.
        activity.progressDialog.setCancelable(false);
        Log.d("WITHDRAWAL_REQUEST", body.toString());
        // OpenAccountReportsCallback handles the reply for this activity.
        ApiClient.sendRequest("https://agency.bank.example:8443/supperAgency", body.toString(), headers, new OpenAccountReportsCallback(activity));
    }
}
