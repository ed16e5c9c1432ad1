/*
 * Submits the payment prepared on the confirmation screen. A CASH payment option posts the
 * activity's params straight to the agency server through ApiClient, with a progress dialog and a
 * callback bound to the activity. Any other option opens the OTP validation screen with those same
 * params.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiClient;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CanalPlusPayClickListener implements View.OnClickListener {

    public final CanalPlusConfirmation activity;

    public CanalPlusPayClickListener(CanalPlusConfirmation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CanalPlusConfirmation target = activity;

        // Case is ignored, so 'Cash' and 'CASH' both take the direct path.
        if (target.paymentOption.equalsIgnoreCase("CASH")) {

            /**
             * send payment request to supperagency
             */

            sendCashPayment(target);

        } else {

            Intent intent = new Intent(target, TransactionsOtpValidation.class);
            // params is passed unchanged here, unlike the other pay listeners, which strip keys
            // before the OTP hand-off.
            intent.putExtra("paymentDetails", target.params);
            target.startActivity(intent);

        }
    }

    private static void sendCashPayment(CanalPlusConfirmation target) {
        JSONObject headers = new JSONObject();

        try {
            headers.put("Content-Type", "application/json");
            headers.put("Authorization", "Bearer ");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        target.messageDialog = new SweetAlertDialog(target, 5);
        ProgressHelper progress = target.messageDialog.getProgressHelper();
        progress.setBarColor(Color.parseColor("#A5DC86"));
        target.messageDialog.setTitleText("Canal Payment Request..");
        target.messageDialog.setCancelable(false);
        target.messageDialog.show();

        // The request goes out with the headers built above, and its reply goes to a callback
        // bound to the same activity.
        ApiClient.sendRequest("https://agency.bank.example:8443/supperAgency", target.params, headers, new CanalPlusConfirmationCallback(target));
    }
}
