/*
 * Handles the server's reply to a partner cash withdrawal once an amount was submitted. onSuccess
 * counts a reply as successful only when the JSON status is true and message.response is 000,
 * ignoring case. A success shows a non-cancellable confirmation with the amount and
 * activity.pendingValue, whose okay button gets a DashboardNavigateListener. Every other outcome,
 * including a JSON error or any other callback, shows a text through activity.showConfirm. Every
 * path closes activity.progressDialog.
 */
package app.agent.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashWithdraw;
import com.telneren.awashbankAgentapp.R;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;

public class PartnerCashWithdrawAmountCallback implements ResponseCallback {

    public final PartnerCashWithdraw activity;
    public final View view;
    /**
     * This is the withdrawal amount supplied by the caller, used only in the success text.
     */
    public final String amount;

    public PartnerCashWithdrawAmountCallback(PartnerCashWithdraw activity, View view, String amount) {
        this.activity = activity;
        this.view = view;
        this.amount = amount;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(ApiResponse response) {
        // Dismissing first ensures the progress dialog closes even when parsing then fails.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonResponseObject = new JSONObject(response.body);
            if (jsonResponseObject.getBoolean("status")) {
                JSONObject depositResponse = jsonResponseObject.getJSONObject("message");
                // A code other than 000 shows the server's responseDescription. A missing key on
                // either read throws JSONException and shows the generic message.
                if (depositResponse.getString("response").equalsIgnoreCase("000")) {
                    View mainView = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
                    // These assignments replace the activity's confirmText and okayButton with the
                    // views of this fresh layout.
                    activity.confirmText = mainView.findViewById(R.id.confirm);
                    activity.okayButton = mainView.findViewById(R.id.okay);
                    activity.confirmText.setText("Withdraw of " + amount + " birr from: " + activity.pendingValue + " was successfully processed.");
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(mainView);
                    // The dialog ignores back presses and outside touches, so closing it is left
                    // to the okay button's listener.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // The listener is built after show() and receives this callback and the
                    // dialog.
                    activity.okayButton.setOnClickListener(new DashboardNavigateListener(this, dialog));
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
        // The exception text is shown, then logged, and the progress dialog is dismissed last.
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
