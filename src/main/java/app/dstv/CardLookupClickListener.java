/*
 * Click handler that checks the typed smart card number and, if the length is right, sends a
 * lookup request tagged DSTVCARDLOOKUP while a blocking progress dialog is shown.
 * CardLookupResponseListener matches that tag and dismisses the same activity.progressDialog, so a
 * new dialog must be assigned here before the request goes out.
 */
package app.dstv;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class CardLookupClickListener implements View.OnClickListener {
    public final DstvGetCustomerDetails activity;

    public CardLookupClickListener(DstvGetCustomerDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Stored on the activity so the response listener can later copy it into
        // customerInfo.agentName.
        activity.cardNumber = AppUtils.getText(activity.cardNoInput);
        // smart card numbers must have exactly 10 characters
        if (activity.cardNumber.length() != 10) {
            // Example: a 9-character entry shows this message and no request is sent.
            activity.showMessage("Enter a valid smart card number.");
        } else {
            JSONObject cardJsonInput = new JSONObject();

            try {
                // Throws NullPointerException when customerInfo is null; that is not a
                // JSONException, so it escapes the catch and no request is sent.
                Objects.requireNonNull(activity.customerInfo);
                cardJsonInput.put("action", "dstvgetcustomerdetails");
                cardJsonInput.put("username", null);
                cardJsonInput.put("smartCardNumber", activity.cardNumber);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            activity.progressDialog = new SweetAlertDialog(activity, 5);
            ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
            progressHelper.setBarColor(Color.parseColor("#A5DC86"));
            activity.progressDialog.setTitleText("validating your smart card number...");
            // Not cancelable, so the dialog stays up until a response callback dismisses it.
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            activity.requestHandler.sendSecureRequest("DSTVCARDLOOKUP", "https://agency.example:8443/supperAgency", cardJsonInput);
        }
    }
}
