/*
 * Handles network results for the SafaricomPostPaidBill screen. A SAFARICOMPOSTPAIDLOOKUP reply
 * copies bill_details fields into the activity and asks whether to proceed, with Yes handled by
 * SafaricomPostPaidDialogCallback and No simply closing the dialog. Any other type is treated as
 * the final result, and its success dialog leads to ReturnToBillListCallbackR. Both callbacks
 * first dismiss the activity's progressDialog, so one must be set before the request finishes.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostPaidBill;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

public class SafaricomPostPaidLookupListener implements ResultCallback {

    public final SafaricomPostPaidBill billScreen;

    public SafaricomPostPaidLookupListener(SafaricomPostPaidBill billScreen) {
        this.billScreen = billScreen;
    }

    @Override
    public void onSuccess(String type, JSONObject response) {
        AppUtils.logValue("Volley requester ", type, billScreen.tag);
        AppUtils.logJson("Volley JSON post", response, billScreen.tag);
        // The progress dialog is closed before branching, so every path below shows its dialog
        // without it on top.
        billScreen.progressDialog.dismiss();
        if ("SAFARICOMPOSTPAIDLOOKUP".equalsIgnoreCase(type)) {
            try {
                // A missing status, customerBill, bill_details or any read key throws
                // JSONException and ends in the catch with a generic message.
                if (response.getBoolean("status")) {
                    JSONObject customerBill = response.getJSONObject("customerBill");

                    JSONObject billDetails = customerBill.getJSONObject("bill_details");
                    // billType receives the amount string and billReference the accountNumber, and
                    // detailsValue then copies billType, so an amount of "250.00" ends up in both
                    // billType and detailsValue.
                    billScreen.billType = billDetails.getString("amount");
                    billScreen.billReference = billDetails.getString("accountNumber");
                    billScreen.detailsValue = billScreen.billType;
                    String messageText = response.getString("message");

                    // No separator is added, so a message "Bill found" becomes "Bill found do you
                    // wish to proceed?".
                    messageText += " do you wish to proceed?";

                    SweetAlertDialog dialog = new SweetAlertDialog(billScreen, 3);
                    dialog.setTitleText(messageText);
                    // Confirm button label
                    dialog.setConfirmText("Yes");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    // SafaricomPostPaidDialogCallback receives this listener and through it
                    // reaches billScreen and the fields just stored.
                    dialog.setConfirmClickListener(new SafaricomPostPaidDialogCallback(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(ConfirmDialogDismissListener.instance);
                    dialog.show();
                } else {
                    // A false status only shows the server message, with no confirm handler set
                    // here.
                    SweetAlertDialog dialog = new SweetAlertDialog(billScreen, 3);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                billScreen.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        } else {
            try {
                // For the final result, success offers a Yes button that hands this listener to
                // ReturnToBillListCallbackR.
                if (response.getBoolean("status")) {
                    String messageText = response.getString("message");
                    SweetAlertDialog dialog = new SweetAlertDialog(billScreen, 2);
                    dialog.setTitleText(messageText);
                    dialog.setConfirmText("Yes");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    dialog.setConfirmClickListener(new ReturnToBillListCallbackR(this));
                    dialog.show();
                } else {
                    // Failure shows the message and sets no navigation, so the user stays on this
                    // screen.
                    SweetAlertDialog dialog = new SweetAlertDialog(billScreen, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                billScreen.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String type, VolleyError error) {
        // Any network error closes the progress dialog and shows a fixed message.
        billScreen.progressDialog.dismiss();
        billScreen.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }

}
