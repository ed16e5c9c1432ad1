/*
 * Click handler that reads the bill number and postpaid type into fields of the PostPaidBill
 * activity, checks the number, then starts a postpaid lookup. It shows a progress dialog stored in
 * activity.progressDialog, which a result callback such as PostPaidLookupResponseListener
 * dismisses. The request goes through the activity's requestSender under the POSTPAIDLOOKUP tag.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

import org.json.JSONObject;

public final class PostPaidLookupListener implements View.OnClickListener {

    public final PostPaidBill activity;

    public PostPaidLookupListener(PostPaidBill activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // billNumber and paymentOption are kept on the activity because PostPaidPayListener later
        // sends them as rechargeAccount and accountType.
        activity.billNumber = AppUtils.getText(activity.billerIdInput);
        activity.paymentOption = AppUtils.selectedText(activity.postPaidTypeSpinner);

        JSONObject params;

        // Numbers shorter than two characters, including empty input, are rejected with a message
        // and nothing is sent.
        if(activity.billNumber.length() < 2) {
            activity.showMessage("Enter valid bill number");
        } else {
            params = new JSONObject();

            try {
                params.put("action", "postpaidlookup");
                // JSONObject.put with a null value removes the key, so no username is sent.
                params.put("username", null);
                params.put("account", activity.billNumber);
                params.put("accounttype", activity.paymentOption);

                // The dialog is stored on the activity before it is shown, so the result callback
                // can find and dismiss it; setCancelable(false) stops back presses from closing
                // it.
                activity.progressDialog = new SweetAlertDialog(activity, 5);

                // progress indicator colour
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("Fetching your bill details...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                activity.requestSender.sendSecureRequest("POSTPAIDLOOKUP",
                        "https://agency.bank.example:8443/supperAgency", params);
            } catch (Exception e) {
                // Any exception here is only logged, with no message to the user.
                e.printStackTrace();
            }
        }
    }
}
