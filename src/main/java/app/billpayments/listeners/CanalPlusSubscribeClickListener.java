/*
 * Reads the card number and uses the checked radio button's label to choose between a renewal
 * check and a new-subscription request. It then shows a non-cancelable progress dialog and posts
 * the JSON body through ApiClient. The card number and a Bundle recording the offer kind go to
 * CanalPlusResponseCallback, which receives the reply. The progress dialog is kept in the
 * activity's messageDialog field.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlus;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiClient;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * checks the entered card number with the server, either to renew the current offer or to start a new subscription
 */
final public class CanalPlusSubscribeClickListener implements View.OnClickListener {
    public final CanalPlus canalPlus;

    public CanalPlusSubscribeClickListener(CanalPlus canalPlus) {
        this.canalPlus = canalPlus;
    }

    @Override
    public void onClick(View v) {
        String cardNo = AppUtils.getText(canalPlus.numberInput);
        JSONObject headers = new JSONObject(),
                body = new JSONObject();
        Bundle canalPlusTransactionRecord = new Bundle();

        try {
            headers.put("Content-Type", "application/json");
            headers.put("Authorization", "Bearer ");
            int selectedId = canalPlus.optionsGroup.getCheckedRadioButtonId();
            /*find the radiobutton by returned id*/if (selectedId != -1) {
                canalPlus.renewButton = canalPlus.findViewById(selectedId);
            }
            // The label is trimmed and compared case-insensitively. Exactly "Renew Offer" sends an
            // account check and records offer=renew. Any other label sends a new subscription and
            // records offer=change.
            if (canalPlus.renewButton.getText().toString().trim().equalsIgnoreCase("Renew Offer")) {
                canalPlusTransactionRecord.putString("offer", "renew");
                body.put("action", "canalplusAccountCheck");
                body.put("numCard", cardNo);
                body.put("username", null);
            } else {
                canalPlusTransactionRecord.putString("offer", "change");
                body.put("username", null);
                body.put("action", "newSubscription");
                body.put("numCard", cardNo);
            }

        } catch (JSONException ignore) {

        }

        // Type 5 is the library's progress dialog. Making it non-cancelable stops the user from
        // closing it while the request is in flight.
        canalPlus.messageDialog = new SweetAlertDialog(canalPlus, 5);
        canalPlus.messageDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        canalPlus.messageDialog.setTitleText("Verify Subscription Number...");
        canalPlus.messageDialog.setCancelable(false);
        canalPlus.messageDialog.show();

        /*send request to the server*/
        ApiClient.sendRequest("https://agency.example:8443/supperAgency",
            body.toString(), headers,
            new CanalPlusResponseCallback(canalPlus, canalPlusTransactionRecord, cardNo));
    }
}
