package app.billpayments.listeners;

import android.widget.Button;

import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

import c.a.a.f_2;
import common.util.AppUtils;
import app.request.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the post-paid lookup reply and, through the same callback, the reply to the payment
 * itself.
 */
public class PostPaidLookupResponseListener implements ResultCallback {

    public final PostPaidBill bill;

    public PostPaidLookupResponseListener(PostPaidBill bill) {
        this.bill = bill;
    }

    @Override
    public void onError(String tag, VolleyError error) {
        bill.progressDialog.dismiss();
        bill.showMessage("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        AppUtils.logValue("Volley requester ",requester, bill.tag);
        AppUtils.logJson("Volley JSON post", response, bill.tag);

        // Dismissed before the requester check so every branch and reply leaves the progress
        // dialog closed.
        bill.progressDialog.dismiss();

        f_2 dialog;
        Button confirmButton;

        if("POSTPAIDLOOKUP".equalsIgnoreCase(requester)) {
            try {
                if(response.getBoolean("status")) {
                    // billerId is given the "esbAmount" value from the lookup, so it holds the
                    // amount due from the bill check, not an id.
                    bill.billerId = response.getString("esbAmount");

                    String prompt = response.getString("message");

                    dialog = new f_2(bill, 3);
                    // The server message has a question added, so the server text should read as
                    // the start of a sentence.
                    dialog.i(prompt.concat(" do you wish to proceed?"));
                    dialog.s = "Yes";
                    confirmButton = dialog.F;
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    dialog.R = new PostPaidBillShowAction(this);
                    dialog.f("No");
                    dialog.Q = DialogDismissAction.INSTANCE;
                    dialog.show();
                } else {
                    // A failed lookup dialog has no confirm callback set, so confirming only does
                    // what f_2 does by default.
                    dialog = new f_2(bill, 3);
                    dialog.i(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                bill.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        } else {
            // Any requester other than the lookup is handled as a payment result.
            try {
                if(response.getBoolean("status")) {
                    dialog = new f_2(bill, 2);
                    dialog.i(response.getString("message"));
                    dialog.s = "Yes";
                    confirmButton = dialog.F;
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    // On success, confirming goes back to the bill payments list.
                    dialog.R = new BillPaymentsListBackAction(this);

                    dialog.show();
                } else {
                    dialog = new f_2(bill, 1);
                    dialog.i(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                bill.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }
}
