/*
 * Reacts to the submit tap on DstvCustomPayment. The typed amount is checked and, if it passes, a
 * "customepayment" request with that amount and the customer number is sent under the
 * "DSTVGETAMOUNT" tag while a non-cancelable progress dialog shows.
 */
package app.dstv;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

import org.json.JSONObject;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DstvCustomPaymentSubmitListener implements View.OnClickListener {
    public final DstvCustomPayment activity;

    public DstvCustomPaymentSubmitListener(DstvCustomPayment activity) {
        this.activity = activity;
    }

    // Validates the amount and requests the currency details for the custom payment.
    @Override
    public final void onClick(View v) {
        DstvCustomPayment activity = this.activity;
        // The text is saved to activity.amount even when it is rejected. The pattern needs digits
        // with an optional decimal part: "5" and "12.50" pass, while ".5", "5." and "-5" do not.
        // parseFloat runs only after a match, so it never sees a malformed number, and "4.99" then
        // fails the minimum of 5.
        if (!(activity.amount = activity.amountInput.getText().toString()).matches("\\d+(?:\\.\\d+)?")
                || Float.parseFloat(activity.amount) < 5.0F) {
            activity.showMessage("Enter valid amount minimum 5 bir");
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("action", "customepayment");
                object.put("username", null);
                object.put("amount", activity.amount);
                object.put("customerNumber", activity.customerInfo.customerNumber);
                activity.progressDialog = new SweetAlertDialog(activity, 5);
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("Fetching currency details...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.requestHandler.sendSecureRequest("DSTVGETAMOUNT", "https://agency.bank.example:8443/supperAgency", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
