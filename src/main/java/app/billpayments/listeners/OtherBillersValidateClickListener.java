/*
 * Stores the entered bill id on the activity as selectedBillerName. It then sends a
 * VALIDATEBILLERID request through the activity's requestSender while a non-cancelable progress
 * dialog shows.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

import org.json.JSONObject;

import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * rejects a bill id shorter than three characters, otherwise asks the server for the biller's name
 */
public final class OtherBillersValidateClickListener implements View.OnClickListener {
    public final OtherBillers activity;

    public OtherBillersValidateClickListener(OtherBillers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedBillerName = AppUtils.getText(activity.billerIdInput);
        // Only the length is checked: "AB" is rejected and "ABC" passes.
        if (activity.selectedBillerName.length() < 3) {
            activity.showMessage("Please enter valid bill id.");
        } else {

            JSONObject billEntered = new JSONObject();
            // The object is still empty here, so this prints the markers around "{}".
            System.out.println("<<<<<<<<<<<<<<<<<<<validatebiller" + billEntered + ">>>>>>>");

            try {
                billEntered.put("action", "otherbillsgetbillername");
                billEntered.put("username", null);
                billEntered.put("billerId", activity.selectedBillerName);

                Log.d("Request::::--------", billEntered.toString());

                // The dialog is created inside the try. If an earlier put throws, neither the
                // dialog nor the request goes out.
                activity.progressDialog = new SweetAlertDialog(activity, 5);
                activity.progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("validating biller id...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                /*send request*/
                activity.requestSender.sendSecureRequest("VALIDATEBILLERID", "https://agency.example:8443/supperAgency", billEntered);
            } catch (Exception e) {
                // Any exception is only printed, so the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
