/*
 * Handles the server's reply to a partner cash deposit. onSuccess parses the body as JSON and
 * counts it as a success only when status is true and message.response equals 000. A success shows
 * a non-cancellable confirmation built from activity_confirm, with the amount,
 * activity.pendingValue and activity.partnerName. Any other outcome shows a text through
 * activity.showConfirm, including a JSON error or any of the other callbacks. Every path closes
 * activity.progressDialog.
 */
package app.agent.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashDeposit;
import com.telneren.awashbankAgentapp.R;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;

public class PartnerCashDepositCallback2 implements ResponseCallback {

    public final PartnerCashDeposit activity;
    public final View view;
    /**
     * This is the deposit amount as passed in by the caller, used only in the success text.
     */
    public final String amount;

    public PartnerCashDepositCallback2(PartnerCashDeposit activity, View view, String amount) {
        this.activity = activity;
        this.view = view;
        this.amount = amount;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(ApiResponse response) {
        // Dismissing before parsing ensures the progress dialog closes whichever branch follows,
        // including the JSONException path.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonResponseObject = new JSONObject(response.body);
            if (jsonResponseObject.getBoolean("status")) {
                JSONObject depositResponse = jsonResponseObject.getJSONObject("message");
                // The comparison ignores case. Any other code shows the server's
                // responseDescription. A missing response or responseDescription key throws
                // JSONException, which leads to the generic message.
                if (depositResponse.getString("response").equalsIgnoreCase("000")) {
                    View mainView = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
                    // The activity's confirmText and okayButton fields now point at this newly
                    // inflated layout, replacing any earlier views they held.
                    activity.confirmText = mainView.findViewById(R.id.confirm);
                    activity.okayButton = mainView.findViewById(R.id.okay);
                    activity.confirmText.setText("Deposit  of " + amount + " Birr to account number: " + activity.pendingValue + " of " + activity.partnerName + " was successfully processed");
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(mainView);
                    // Back presses and outside touches cannot close this dialog, so closing it is
                    // left to the listener set on the okay button.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // The listener is attached after show() and receives both this callback and
                    // the dialog it should act on.
                    activity.okayButton.setOnClickListener(new DialogDashboardListener(this, dialog));
                } else {
                    activity.showConfirm(depositResponse.getString("responseDescription"));
                }

            } else {
                activity.showConfirm("Error occurred while processing your request. Please Try Again Later");

            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showConfirm("Error occurred while processing your request. Please Try Again Later");
        }
    }

    @Override
    public void onFailure(IOException e) {
        // The exception message is appended to the text and logged. The progress dialog is
        // dismissed only after the message is shown.
        String message = "Error occurred " + e.getMessage();
        activity.showConfirm(message);
        Log.d("DELETE FAILED", e.getMessage());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onInformational(ApiResponse response) {
        String message = "Error Occurred While processing your request. Please Try Again Later";
        activity.showConfirm(message);
        Log.d("DELETE FAILED 100", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        String message = "Error Occurred While processing your request. Please Try Again Later";
        activity.showConfirm(message);
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        String message = "Error Occurred While processing your request. Please Try Again Later";
        activity.showConfirm(message);
        Log.d("FAILED DELETE 400", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        String message = "Error Occurred While processing your request. Please Try Again Later";
        activity.showConfirm(message);
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }
}
