/*
 * Handles every outcome of a request made for TrafficPenaltyRegistration. A successful HTTP reply
 * is parsed as JSON and either shown as a message dialog or used to fill the activity's region and
 * grade adapters. Every other outcome shows "Transaction Failed". Each callback dismisses the
 * activity's progressDialog, so that dialog must exist before the request is sent. The parsed
 * arrays are also stored on activity.appState.
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class TrafficPenaltyResponseHandler implements ResponseCallback {
    public final TrafficPenaltyRegistration activity;

    public TrafficPenaltyResponseHandler(TrafficPenaltyRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The progress dialog is dismissed before parsing, so it closes even when the body is not
        // valid JSON.
        activity.progressDialog.dismiss();
        JSONObject joon;
        try {
            joon = new JSONObject(response.body);
            // A body that is not JSON, or has no boolean-like "status", throws JSONException and
            // falls to the outer catch. org.json's getBoolean also accepts the strings "true" and
            // "false".
            if(!joon.getBoolean("status"))
            {
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                // If "message" is missing, getString throws before show(), so no dialog appears
                // and the outer catch shows "Transaction Failed" instead.
                dialog.setContentText(joon.getString("message"));
                dialog.setConfirmText("Ok");
                Button yesButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (yesButton != null) {
                    yesButton.setText("Ok");
                }
                dialog.setConfirmClickListener(new BillPaymentsListRedirectDialogListener(this));
                dialog.show();
            }
            else
            {
                String s = joon.toString();
                // The whole reply is stored as JSON text before the arrays are read, so it is kept
                // even if the later reads fail.
                activity.appState.trafficDetails = s;
                try {
                    activity.licenseRegions = joon.getJSONArray("LicenseRegions");

                    // add data to array list here
                    activity.appState.pendingList = activity.licenseRegions;
                    // Names are appended, not replaced, so a second good reply adds duplicates to
                    // regionAdapter; an empty array adds none.
                    for (int i = 0; i < activity.licenseRegions.length(); i++) {
                        activity.regionName = activity.licenseRegions.getJSONObject(i).getString("REGIONNAME");
                        activity.regionAdapter.add(activity.regionName);
                    }
                    activity.licenseGrades = joon.getJSONArray("LicenseGrades");

                    // add data to array list here
                    activity.appState.historyList = activity.licenseGrades;
                    // Same append rule for grade names; an empty LicenseGrades array leaves
                    // gradeAdapter untouched.
                    for (int i = 0; i < activity.licenseGrades.length(); i++) {
                        activity.gradeName = activity.licenseGrades.getJSONObject(i).getString("GRADENAME");
                        activity.gradeAdapter.add(activity.gradeName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            activity.showMessage("Transaction Failed");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException exception) {
        activity.showMessage("Transaction Failed");
        // String.valueOf turns a null exception message into the text "null" before it is logged.
        Log.d("DELETE FAILED", String.valueOf(exception.getMessage()));
        activity.progressDialog.dismiss();
    }

    /**
     * Redirect, client-error, informational and server-error replies all end the same way as a
     * network failure: the same message is shown, then the progress dialog is dismissed.
     */
    @Override
    public void onRedirect(ApiResponse response) {
        activity.showMessage("Transaction Failed");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        activity.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 400", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onInformational(ApiResponse response) {
        activity.showMessage("Transaction Failed");
        Log.d("DELETE FAILED 100", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        activity.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }
}
