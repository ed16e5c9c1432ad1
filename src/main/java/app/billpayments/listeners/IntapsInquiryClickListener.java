/*
 * Checks that an account number was entered, then builds an inquiry request from the selected
 * biller's entry in billersArray. It sends the request through the activity's presenter under the
 * INTAPSBILLLOOKUP tag while a progress dialog shows. The account is kept in pendingToken, the
 * biller's address in billerStatus and its label in billerNote, so the payment listener can reuse
 * them later.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.intapsBills;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * looks up the INTAPS bill of the entered customer account
 */
final public class IntapsInquiryClickListener implements View.OnClickListener {
    public final intapsBills activity;

    public IntapsInquiryClickListener(intapsBills activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingToken = activity.accountNumberInput.getText().toString();
        // Only the exact empty string is rejected. Whitespace is not trimmed here, so an input of
        // spaces passes.
        if (activity.pendingToken.equalsIgnoreCase("")) {
            activity.showMessageDialog("Please enter a valid account number.");
        } else {
            JSONObject inquireInfo = new JSONObject();
            try {
                /*biller identity*/
                activity.billerStatus = activity.billersArray.getJSONObject(activity.billerSpinner.getSelectedItemPosition()).getString("address");

                /*configure request*/
                inquireInfo.put("action", "intapsInquiry");
                inquireInfo.put("username", null);
                // selectedBillerValue must already hold the chosen biller id. The spinner position
                // must also match an index in billersArray.
                inquireInfo.put("BillerID", activity.selectedBillerValue);
                inquireInfo.put("CustomerAcc", activity.pendingToken);
                inquireInfo.put("urlCode", activity.billerStatus);
                inquireInfo.put("debitbranch", "00001001");

                /*biller note*/
                activity.billerNote = activity.billersArray.getJSONObject(activity.billerSpinner.getSelectedItemPosition()).getString("label");
            } catch (JSONException e) {
                // On a JSONException the stack trace is printed and execution continues. The
                // request below is still sent with whatever fields were set before the throw.
                e.printStackTrace();
            }
            /*prepare to send request*/
            activity.loadingDialog = new SweetAlertDialog(activity, 5);
            // The dialog is shown and made non-cancelable before sending, so the user cannot act
            // again until something dismisses loadingDialog.
            activity.loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            activity.loadingDialog.setTitleText("Submitting your request...");
            activity.loadingDialog.setCancelable(false);
            activity.loadingDialog.show();
            /*send request*/
            activity.presenter.sendSecureRequest("INTAPSBILLLOOKUP",
                "https://agency.example:8443/supperAgency",
                inquireInfo);
        }
    }
}
