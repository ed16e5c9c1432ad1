/*
 * Handles request results for the postpaid bill screen. A successful POSTPAIDLOOKUP result stores
 * the server's esbAmount and message on the PostPaidBill activity and asks whether to proceed,
 * handing the confirm to PostPaidBillShowAction. Any other tag is treated as a payment outcome,
 * and its success leads to BillPaymentsListBackAction. Both callbacks dismiss the activity's
 * progressDialog first, and parse failures fall back to the activity's showMessage.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import app.request.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PostPaidLookupResponseListener implements ResultCallback {

    /**
     * Supplies progressDialog, tag and showMessage; its billerId and confirmValue fields are
     * written here.
     */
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

        // Dismissed before branching, so every outcome, a parse failure included, clears the
        // progress dialog.
        bill.progressDialog.dismiss();

        SweetAlertDialog dialog;
        Button confirmButton;

        if("POSTPAIDLOOKUP".equalsIgnoreCase(requester)) {
            try {
                if(response.getBoolean("status")) {
                    // esbAmount is stored in billerId, and both values are saved before the dialog
                    // so they are already in place when the confirm action runs.
                    bill.billerId = response.getString("esbAmount");

                    String prompt = response.getString("message");
                    bill.confirmValue = prompt;

                    dialog = new SweetAlertDialog(bill, 3);
                    // For example, a message of "Amount due 120" gives the title "Amount due 120
                    // do you wish to proceed?".
                    dialog.setTitleText(prompt.concat(" do you wish to proceed?"));
                    dialog.setConfirmText("Yes");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    dialog.setConfirmClickListener(new PostPaidBillShowAction(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(DialogDismissAction.instance);
                    dialog.show();
                } else {
                    // A failed lookup dialog has no confirm callback set, so confirming only does
                    // what SweetAlertDialog does by default.
                    dialog = new SweetAlertDialog(bill, 3);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                bill.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        } else {
            // Any tag other than POSTPAIDLOOKUP is read as a payment result.
            try {
                if(response.getBoolean("status")) {
                    dialog = new SweetAlertDialog(bill, 2);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Yes");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    // Confirming a successful payment runs BillPaymentsListBackAction with this
                    // listener.
                    dialog.setConfirmClickListener(new BillPaymentsListBackAction(this));

                    dialog.show();
                } else {
                    // On failure the message is shown with no confirm callback set.
                    dialog = new SweetAlertDialog(bill, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                bill.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }
}
