/*
 * Handles the reply to a registration request for the activity it holds. Informational, redirect,
 * client error, server error and I/O failure outcomes each show "Transaction Failed" and close the
 * progress dialog. A success parses the body and shows either a confirm dialog wired to
 * TrafficPenaltyPayListener or an error dialog.
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class TrafficPenaltyRegistrationCallback implements ResponseCallback {
    public final TrafficPenaltyRegistration1 activity;

    public TrafficPenaltyRegistrationCallback(TrafficPenaltyRegistration1 registration) {
        activity = registration;
    }

    /**
     * Every handler here dismisses activity.progressDialog, so the caller must create it before
     * the request is sent.
     */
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


    @Override
    public void onClientError(ApiResponse response) {
        activity.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 400", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        activity.showMessage("Transaction Failed");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(IOException e) {
        activity.showMessage("Transaction Failed");
        Log.d("DELETE FAILED", String.valueOf(e.getMessage()));
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The dialog is dismissed before parsing, so a malformed body still closes it. A
        // JSONException is then only printed and no result dialog appears.
        activity.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response.body);
            SweetAlertDialog dialog;
            // getBoolean throws if status is missing or not a boolean value, which sends control
            // to the catch below.
            if (object.getBoolean("status")) {
                // Type 0 is the library's normal dialog, and type 1 below is its error dialog.
                dialog = new SweetAlertDialog(activity, 0);
                dialog.setContentText(object.getString("message"));

                dialog.setConfirmText("Ok");
                // The button is looked up only if it exists yet, hence the null check.
                // setConfirmText above sets the label either way.
                Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                // This callback and the parsed response object are passed on, so the pay listener
                // can read the server's returned fields.
                dialog.setConfirmClickListener(new TrafficPenaltyPayListener(this, object));
            } else {
                dialog = new SweetAlertDialog(activity, 1);
                dialog.setContentText("Registration failed!!!");
            }
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
