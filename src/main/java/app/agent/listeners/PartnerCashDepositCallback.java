/*
 * Handles the reply to a partner cash deposit request for the PartnerCashDeposit activity. A true
 * status whose nested message carries response code 000 shows a non-cancelable confirmation
 * dialog, built from the activity_confirm layout, with the customer name and account number. Its
 * okay button is wired to ResetFormDismissListener. Any other code shows the reply's
 * responseDescription, and each failure path shows an error through showConfirm. Each path
 * dismisses the progress dialog.
 */
package app.agent.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telneren.awashbankAgentapp.PartnerCashDeposit;
import com.telneren.awashbankAgentapp.R;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import common.util.AppUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerCashDepositCallback implements ResponseCallback {
    public final PartnerCashDeposit activity;
    public final View confirmView;

    public PartnerCashDepositCallback(PartnerCashDeposit activity, View view) {
        this.activity = activity;
        this.confirmView = view;
    }

    @Override
    public void onFailure(IOException e) {
        // Unlike the other failure paths, this one shows the transport error's own message after
        // the prefix, for example "Error occurred timeout".
        activity.showConfirm(AppUtils.newBuilder("Error occurred ").append(e.getMessage()).toString());
        Log.d("DELETE FAILED", e.getMessage());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The progress dialog is dismissed before parsing, so it closes even if the body cannot be
        // read.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonRes = new JSONObject(response.body);
            boolean status = jsonRes.getBoolean("status");
            if (status) {

                // Here message must be a nested object, not text. A plain string in that field
                // throws JSONException and shows the generic error.
                JSONObject json = jsonRes.getJSONObject("message");
                String res = json.getString("response");
                String msg;
                // Only code 000 opens the confirmation dialog. Any other code, including an empty
                // one, shows responseDescription instead.
                if (res.equalsIgnoreCase("000")) {
                    msg = "Deposit cash to :\n";
                    msg = msg + json.getString("customerName");
                    // For customerName A and accountNumber 123, the text reads "Deposit cash to
                    // :", "A" and "Account Number: 123" on three lines.
                    msg = msg + "\nAccount Number: " + json.getString("accountNumber");

                    View view = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
                    // The inflated views are stored in the activity fields confirmText and
                    // okayButton, replacing the references from any earlier dialog.
                    activity.confirmText = view.findViewById(R.id.confirm);
                    activity.okayButton = view.findViewById(R.id.okay);

                    activity.confirmText.setText(msg);

                    AlertDialog.Builder builder = new
                            AlertDialog.Builder(activity);

                    // With setCancelable(false), Back and touches outside the dialog do not close
                    // it.
                    builder.setView(view).setCancelable(false);
                    final AlertDialog d = builder.create();
                    d.show();

                    // The click listener is attached after show() and receives this callback
                    // together with the dialog it is to act on.
                    activity.okayButton.setOnClickListener(new ResetFormDismissListener(this, d));
                } else {
                    // When the code is not 000, responseDescription must be present; otherwise the
                    // catch shows the generic error instead.
                    msg = json.getString("responseDescription");
                    activity.showConfirm(msg);
                }
            } else {
                // A false status never reads the nested message and always shows the generic text.
                activity.showConfirm("Error occurred while processing your request. Please Try Again Later");
            }

        } catch (JSONException e) {
            // A malformed body shows the error dialog, as a refused request does.
            e.printStackTrace();
            activity.showConfirm("Error occurred while processing your request. Please Try Again Later");
        }
    }

    @Override
    public void onInformational(ApiResponse response) {
        // Informational, redirect, client and server responses all show the same generic text
        // without parsing the body.
        activity.showConfirm("Error Occurred While processing your request. Please Try Again Later");
        Log.d("DELETE FAILED 100", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        activity.showConfirm("Error Occurred While processing your request. Please Try Again Later");
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        activity.showConfirm("Error Occurred While processing your request. Please Try Again Later");
        Log.d("FAILED DELETE 400", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        activity.showConfirm("Error Occurred While processing your request. Please Try Again Later");
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }
}
