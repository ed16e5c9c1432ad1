package app.billpayments.listeners;

import android.widget.Toast;

import com.telneren.awashbankAgentapp.billpayments.P2bP2gBills;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import support.common.core.util.AppUtils;
import support.common.http.RequestError;
import widget.alert.dialog.MessageDialog;

/**
 * Handles the bill lookup reply; requester tags other than ETSWITCHBILLLOOKUP only dismiss the
 * progress dialog.
 */
public class P2bP2gBillLookupResponseListener implements ResultCallback {
    public final P2bP2gBills bills;

    public P2bP2gBillLookupResponseListener(P2bP2gBills bills) {
        this.bills = bills;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        AppUtils.logValue("Volley requester ", requester, bills.tag);
        AppUtils.logJson("Volley JSON post", response, bills.tag);

        // Dismissing before the tag check ensures the spinner ends even for tags that have no
        // handling here.
        bills.progressDialog.dismiss();
        if ("ETSWITCHBILLLOOKUP".equalsIgnoreCase(requester)) {
            try {

                boolean status = response.getBoolean("status");

                if (status) {
                    // On success only a toast with the server message is shown; the screen state
                    // is not changed.
                    Toast.makeText(bills, response.getString("message"), Toast.LENGTH_LONG).show();

                    // the balance is read but its value is not used
                    response.getString("actualBal");
                    response.getString("actualBal");
                    response.getString("actualBal");
                } else {
                    MessageDialog dialog = new MessageDialog(bills, 0);
                    dialog.setBody(response.getString("message"));
                    dialog.show();
                }

            } catch (JSONException e) {
                MessageDialog dialog = new MessageDialog(bills, 1);
                dialog.setMessage("Error occurred while processing your request. Please Try Again Later");
                dialog.setPositiveText("Ok");
                // After a parse failure, "Ok" runs the DSTV services callback rather than a simple
                // dismiss.
                dialog.setPositiveCallback(new DstvServicesCallback(P2bP2gBillLookupResponseListener.this));
                dialog.show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requester, RequestError error) {
        bills.progressDialog.dismiss();
        // Type 3 dialog with body text only and no callback attached.
        MessageDialog dialog = new MessageDialog(bills, 3);
        dialog.setBody("Error occurred while processing your request. Please Try Again Later");
        dialog.show();
        error.printStackTrace();
    }

}
