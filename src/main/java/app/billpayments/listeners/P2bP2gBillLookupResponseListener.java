/*
 * Handles the reply to a bill lookup sent from the P2bP2gBills screen. Only the ETSWITCHBILLLOOKUP
 * requester is acted on: success shows the server message as a long toast, failure shows it in a
 * plain dialog, and an unreadable reply shows an error dialog confirmed through a callback given
 * this listener. Any other requester only closes the progress dialog.
 */
package app.billpayments.listeners;

import android.widget.Toast;

import com.telneren.awashbankAgentapp.billpayments.P2bP2gBills;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import common.util.AppUtils;
import com.android.volley.VolleyError;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class P2bP2gBillLookupResponseListener implements ResultCallback {
    public final P2bP2gBills bills;

    public P2bP2gBillLookupResponseListener(P2bP2gBills bills) {
        this.bills = bills;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        AppUtils.logValue("Volley requester ", requester, bills.tag);
        AppUtils.logJson("Volley JSON post", response, bills.tag);

        // Dismissed before the tag check, so an unmatched requester still clears the spinner and
        // nothing else happens.
        bills.progressDialog.dismiss();
        if ("ETSWITCHBILLLOOKUP".equalsIgnoreCase(requester)) {
            try {

                boolean status = response.getBoolean("status");

                if (status) {
                    Toast.makeText(bills, response.getString("message"), Toast.LENGTH_LONG).show();

                    // the balance is read but its value is not used
                    response.getString("actualBal");
                    // Each read still needs the key: if actualBal is absent, getString throws and
                    // the catch shows the error dialog after the toast has already appeared.
                    response.getString("actualBal");
                    response.getString("actualBal");
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(bills, 0);
                    dialog.setContentText(response.getString("message"));
                    dialog.show();
                }

            } catch (JSONException e) {
                SweetAlertDialog dialog = new SweetAlertDialog(bills, 1);
                dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                dialog.setConfirmClickListener(new DstvServicesCallback(P2bP2gBillLookupResponseListener.this));
                dialog.show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requester, VolleyError error) {
        bills.progressDialog.dismiss();
        // Network or server errors get a generic warning whatever the requester.
        SweetAlertDialog dialog = new SweetAlertDialog(bills, 3);
        dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
        dialog.show();
        error.printStackTrace();
    }

}
