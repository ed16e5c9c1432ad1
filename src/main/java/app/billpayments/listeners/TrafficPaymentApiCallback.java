/*
 * Receives the reply to a traffic-payment request made from TrafficPayment3 and reports it to the
 * agent. Every callback dismisses the screen's progress dialog. onSuccess parses the body and
 * shows either a success dialog, whose Ok hands off to ReturnToBillListAndFinishCallbackW, or an
 * error dialog with the server message. Each other outcome, including an I/O failure, shows
 * "Transaction Failed".
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment3;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficPaymentApiCallback implements ResponseCallback {

    /**
     * This is the screen whose progressDialog and showMessage every callback uses, so it must
     * still be alive when the reply arrives.
     */
    public final TrafficPayment3 payment;

    public TrafficPaymentApiCallback(final TrafficPayment3 payment) {
        this.payment = payment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        payment.progressDialog.dismiss();
        try {
            // The body must be a JSON object with a boolean "status". A parse failure or missing
            // key is only printed, and since the progress dialog is already gone, the agent then
            // sees no dialog at all.
            JSONObject jsonObject = new JSONObject(response.body);
            Log.d("Jordan", jsonObject.toString());
            boolean status = jsonObject.getBoolean("status");
            SweetAlertDialog dialog;
            if (status) {
                dialog = new SweetAlertDialog(payment, 0);
                dialog.setContentText("Driver registered Successfully");
                dialog.setConfirmText("Ok");
                // The null check covers a confirm button that doesn't exist yet. setConfirmText
                // above sets the label as well.
                Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                // This callback object itself is handed over, and its public payment field gives
                // access to the screen.
                dialog.setConfirmClickListener(new ReturnToBillListAndFinishCallbackW(this));
            } else {
                dialog = new SweetAlertDialog(payment, 1);
                // A false status shows the server's "message". If that key is absent, the
                // JSONException skips the dialog.
                dialog.setTitleText(jsonObject.getString("message"));
            }
            dialog.show();

        } catch(JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onInformational(ApiResponse response) {
        // Informational, redirect, client-error and server-error replies all show the same text.
        // Only the log tag differs, and redirects log nothing.
        payment.showMessage("Transaction Failed");
        Log.d("DELETE FAILED 100", response.body);
        payment.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        payment.showMessage("Transaction Failed");
        payment.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        payment.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 400", response.body);
        payment.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        payment.showMessage("Transaction Failed");
        Log.d("FAILED DELETE 300", response.body);
        payment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(IOException ex) {
        payment.showMessage("Transaction Failed");
        // String.valueOf turns a null exception message into the text "null" before it reaches
        // Log.d.
        Log.d("DELETE FAILED", String.valueOf(ex.getMessage()));
        payment.progressDialog.dismiss();
    }
}
