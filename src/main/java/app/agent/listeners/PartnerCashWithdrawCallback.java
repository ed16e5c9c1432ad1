/*
 * Handles the server's reply to the first step of a partner cash withdrawal, presenting the
 * account the cash would come from. A successful reply has a true JSON status and message.response
 * equal to 000. It shows a non-cancellable dialog with the returned account number and customer
 * name, whose okay button gets a DepositDialogDismissListener. Any other result shows a message
 * through activity.showConfirm, and every path closes activity.progressDialog.
 */
package app.agent.listeners;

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

public class PartnerCashWithdrawCallback implements ResponseCallback {

    public final PartnerCashWithdraw activity;
    /**
     * This field is only stored here; no method in this class reads it.
     */
    public final View view;

    public PartnerCashWithdrawCallback(PartnerCashWithdraw activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Closing the progress dialog before parsing means it is gone whatever branch follows.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonResponseObject = new JSONObject(response.body);
            if (jsonResponseObject.getBoolean("status")) {
                JSONObject depositResponse = jsonResponseObject.getJSONObject("message");
                // The code comparison ignores case. A different code shows the server's
                // responseDescription text.
                if (depositResponse.getString("response").equalsIgnoreCase("000")) {
                    // Missing "customerName" or "accountNumber" throws JSONException. That
                    // exception shows the error dialog instead.
                    String accountName=depositResponse.getString("customerName");
                    String accountNumber=depositResponse.getString("accountNumber");
                    // The text spans three lines, for example "Withdraw cash from", " Account
                    // Number:X" and " Account Name:Y", with a leading space on the last two.
                    String message="Withdraw cash from\n Account Number:"+accountNumber+"\n Account Name:"+accountName;
                    View mainView = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
                    // The activity's confirmText and okayButton now refer to this newly inflated
                    // dialog layout.
                    activity.confirmText = mainView.findViewById(R.id.confirm);
                    activity.okayButton = mainView.findViewById(R.id.okay);
                    activity.confirmText.setText(message);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(mainView);
                    // With cancelling disabled, back presses and outside touches leave the dialog
                    // open, so the okay button's listener decides what happens next.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // The listener gets this callback and the dialog. It is attached after the
                    // dialog is already showing.
                    activity.okayButton.setOnClickListener(new DepositDialogDismissListener(this, dialog));
                } else {
                    activity.showConfirm(depositResponse.getString("responseDescription"));
                }

            } else {
                activity.showConfirm("Error occurred while processing your request. Please Try Again Later");

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body or a missing key ends here with the generic retry message.
            activity.showConfirm("Error occurred while processing your request. Please Try Again Later");
        }
    }

    @Override
    public void onFailure(IOException e) {
        // The exception message is shown and logged before the progress dialog is dismissed.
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
