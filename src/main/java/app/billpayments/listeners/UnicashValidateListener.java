/*
 * Checks a typed bill id. Ids shorter than five characters are rejected on the device. Longer ones
 * are sent under VALIDATEBILLERID through the activity's presenter while a non-cancelable progress
 * dialog shows. The id is kept in activity.paymentMethod, where UnicashSubmitListener later reads
 * it as customerId.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;

import common.util.AppUtils;

import org.json.JSONObject;

public final class UnicashValidateListener implements View.OnClickListener {
    public final UnicashBillPayment activity;

    public UnicashValidateListener(UnicashBillPayment activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        UnicashBillPayment activity = this.activity;
        activity.paymentMethod = AppUtils.getText(activity.billerIdInput);
        // Only the length is checked: "1234" gets the message, while "12345" is sent.
        if (activity.paymentMethod.length() < 5) {
            activity.showMessageDialog("Please enter valid bill id.");
        } else {
            JSONObject o = new JSONObject();
            try {
                o.put("action", "getUnicashBillers");
                // A null value removes the key, so the request carries only "action" and
                // "customerId".
                o.put("username", null);
                o.put("customerId", activity.paymentMethod);
                // progress dialog shown while the bill id is checked
                activity.messageDialog = new SweetAlertDialog(activity, 5);
                ProgressHelper progressHelper = activity.messageDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.messageDialog.setTitleText("validating biller id...");
                activity.messageDialog.setCancelable(false);
                activity.messageDialog.show();
                activity.presenter.sendSecureRequest("VALIDATEBILLERID", "https://agency.payments.example:8443/supperAgency", o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
