/*
 * Handles the reply to an OpenAccountReports request. A body whose status is true shows its
 * message, then opens DisplayPdf with the returned filename as the filename extra. Every other
 * outcome shows a message through showMessage: a false status shows the server's message.
 * Unreadable JSON, a transport failure, or an informational, redirect, client or server error
 * response all show the generic error. Each path dismisses the activity's progress dialog.
 */
package app.agent.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telneren.awashbankAgentapp.DisplayPdf;
import com.telneren.awashbankAgentapp.OpenAccountReports;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountReportsCallback implements ResponseCallback {
    public final OpenAccountReports activity;

    public OpenAccountReportsCallback(OpenAccountReports activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(IOException e) {
        activity.showMessage("Error Occurred While processing your request. Please Try Again Later");
        // String.valueOf logs a null exception message as the text null.
        Log.d("DELETE FAILED", String.valueOf(e.getMessage()));
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The progress dialog is dismissed before parsing, so it closes even when the body is not
        // valid JSON.
        activity.progressDialog.dismiss();
        try {
            // response.body must be a JSON object string. Anything else throws JSONException and
            // shows the generic error.
            JSONObject jsonRes = new JSONObject(response.body);
            System.out.println("REQUESTjsonRes" + jsonRes);
            boolean status = jsonRes.getBoolean("status");
            if (status) {
                activity.showMessage(jsonRes.getString("message"));
                Intent intent = new Intent(activity, DisplayPdf.class);
                Bundle extras = new Bundle();
                // If filename is missing, getString throws after the success message has already
                // been shown, so the generic error follows it and DisplayPdf is not started.
                extras.putString("filename", jsonRes.getString("filename"));
                intent.putExtras(extras);
                activity.startActivity(intent);
            } else {
                activity.showMessage(jsonRes.getString("message"));
            }
        } catch (JSONException e) {
            activity.showMessage("Error Occurred While processing your request. Please Try Again Later");
            e.printStackTrace();
        }
    }

    @Override
    public void onInformational(ApiResponse response) {
        // Informational, redirect, client and server responses all show the same generic text and
        // do not parse the body. Only the log tag differs between them.
        activity.showMessage("Error Occurred While processing your request. Please Try Again Later");
        Log.d("DELETE FAILED 100", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        activity.showMessage("Error Occurred While processing your request. Please Try Again Later");
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        activity.showMessage("Error Occurred While processing your request. Please Try Again Later");
        Log.d("FAILED DELETE 400", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        activity.showMessage("Error Occurred While processing your request. Please Try Again Later");
        Log.d("FAILED DELETE 500", response.body);
        activity.progressDialog.dismiss();
    }
}
