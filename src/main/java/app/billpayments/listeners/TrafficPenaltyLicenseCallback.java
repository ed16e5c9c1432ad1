/*
 * Receives the reply to a driving-license lookup started from TrafficPenaltyRegistration. A true
 * status shows a success dialog, whose Ok passes both the parsed reply and the original
 * detailsObject to TrafficPenaltyConfirmListener. A false status shows a not-found dialog. Each
 * other outcome, including an I/O failure, shows "Transaction Failed" and dismisses the progress
 * dialog.
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficPenaltyLicenseCallback implements ResponseCallback {

    public final TrafficPenaltyRegistration registration;

    /**
     * These are the request details captured when the call was made, carried forward unchanged to
     * the confirm step.
     */
    public final JSONObject detailsObject;

    public TrafficPenaltyLicenseCallback(final TrafficPenaltyRegistration registration, final JSONObject detailsObject) {
        this.registration = registration;
        this.detailsObject = detailsObject;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        registration.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response.body);
            boolean status = jsonObject.getBoolean("status");
            // It starts as null, but both branches assign it before show() is called.
            SweetAlertDialog dialog = null;
            if (status) {
                dialog = new SweetAlertDialog(registration, 0);
                dialog.setContentText("Fetch Details Success");
                dialog.setConfirmText("Ok");
                Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                // Ok forwards both the server's reply and the original details to
                // TrafficPenaltyConfirmListener.
                dialog.setConfirmClickListener(new TrafficPenaltyConfirmListener(this, jsonObject, detailsObject));
            } else {
                // On the not-found path no confirm listener is set, so nothing new is started and
                // the agent stays on the registration screen.
                dialog = new SweetAlertDialog(registration, 1);
                dialog.setTitleText("Driving License detail not Found. Please go to the nearest NorthvaleBank for assistance.");
                dialog.setConfirmText("Ok");
                Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
            }
            dialog.show();
        } catch(JSONException ignored) { }
    }

    @Override
    public void onInformational(ApiResponse response) {
        // Every non-success reply class gets the same message, so the agent can't tell them apart.
        // Only the log tag differs.
        registration.showMessage("Transaction Failed");
        Log.d("DELETE FAILED 100", response.body);
        registration.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        registration.showMessage("Transaction Failed");
        registration.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        registration.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 400", response.body);
        registration.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        registration.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 300", response.body);
        registration.progressDialog.dismiss();
    }

    @Override
    public void onFailure(IOException ex) {
        registration.showMessage("Transaction Failed");
        // String.valueOf turns a null exception message into the text "null" for Log.d.
        Log.d("DELETE FAILED", String.valueOf(ex.getMessage()));
        registration.progressDialog.dismiss();
    }
}
