/*
 * Handles replies to requests from the other-billers screen. A successful biller ID check saves
 * the returned biller name on the screen and asks the user to confirm paying it, with Yes handled
 * by OtherBillersNameDialogCallback; any other requester is read as a payment result shown in a
 * success or error dialog. Parse failures and network errors go through the screen's showMessage.
 */
package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import common.util.AppUtils;
import com.android.volley.VolleyError;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class OtherBillersResponseListener implements ResultCallback {
    public final OtherBillers billers;

    public OtherBillersResponseListener(OtherBillers billers) {
        this.billers = billers;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        billers.progressDialog.dismiss();
        AppUtils.logValue("Volley requester ", requester, billers.tag);
        AppUtils.logJson("Volley JSON post", response, billers.tag);

        billers.progressDialog.dismiss();

        // Only this tag, compared case-insensitively, is a lookup; every other requester reaches
        // the payment-result branch.
        if("VALIDATEBILLERID".equalsIgnoreCase(requester)){

            billers.progressDialog.dismiss();

            try {

                boolean status = response.getBoolean("status");

                if (status) {
                    System.out.println(">>>>>>>>>>>>RESPONSE" + response + "<<<<<<");
                    // The biller name goes into selectedPaymentMethod on the screen, so it is
                    // still there when the user answers the dialog below.
                    billers.selectedPaymentMethod = response.getString("billerName");
                    System.out.println(">>>>>>>>>>>>billerName" + billers.selectedPaymentMethod + "<<<<<<");
                    // For a billerName of "City Water" the prompt reads "Pay bill to City Water?".
                    String text = "Pay bill to ".concat(billers.selectedPaymentMethod)
                        .concat("?");

                    // Type 3 is the library's warning style; No runs the shared
                    // DialogDismissAction instance.
                    SweetAlertDialog dialog = new SweetAlertDialog(billers, 3);
                    dialog.setContentText(text);
                    dialog.setConfirmText("Yes");
                    dialog.setConfirmClickListener(new OtherBillersNameDialogCallback(OtherBillersResponseListener.this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(DialogDismissAction.instance);
                    dialog.show();
                } else {
                    // A failed lookup shows the server message with no buttons or listeners
                    // configured.
                    SweetAlertDialog dialog = new SweetAlertDialog(billers, 3);
                    dialog.setContentText(response.getString("message"));
                    dialog.show();
                }

            } catch (JSONException e) {
                billers.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }


        } else {
            try {

                boolean status = response.getBoolean("status");

                if (status) {
                    // Success confirms through BillPaymentsReturnCallback, failure below through
                    // BillPaymentsListDialogCallback; both are given this listener.
                    SweetAlertDialog dialog = new SweetAlertDialog(billers, 2);
                    dialog.setContentText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    dialog.setConfirmClickListener(new BillPaymentsReturnCallback(OtherBillersResponseListener.this));
                    dialog.show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(billers, 1);
                    dialog.setContentText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    dialog.setConfirmClickListener(new BillPaymentsListDialogCallback(OtherBillersResponseListener.this));
                    dialog.show();
                }

            } catch (JSONException e) {
                billers.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Unlike the success path, errors reuse showMessage instead of building a dialog here.
        billers.progressDialog.dismiss();
        billers.showMessage("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }

}
