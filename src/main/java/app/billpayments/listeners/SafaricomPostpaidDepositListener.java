/*
 * Turns network results for the SafaricomPostpaidDeposits screen into dialogs. A VALIDATEBILLERID
 * reply stores bill_details values on the activity and asks for confirmation, with Yes going to
 * SafaricomDepositCallback. Any other type is treated as the final deposit result, and its OK
 * button goes to BillPaymentsListDialogListener on success or BillPaymentsListCallback on failure.
 * Both callbacks first dismiss depositsScreen.progressDialog, so it must exist before a reply
 * arrives.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

public class SafaricomPostpaidDepositListener implements ResultCallback {

    public final SafaricomPostpaidDeposits depositsScreen;

    public SafaricomPostpaidDepositListener(SafaricomPostpaidDeposits depositsScreen) {
        this.depositsScreen = depositsScreen;
    }

    @Override
    public void onSuccess(String type, JSONObject response) {
        // Dismissing up front keeps the progress dialog from covering whichever result dialog
        // follows.
        depositsScreen.progressDialog.dismiss();
        AppUtils.logValue("Volley requester ", type, depositsScreen.tag);
        AppUtils.logJson("Volley JSON post", response, depositsScreen.tag);
        depositsScreen.progressDialog.dismiss();
        if ("VALIDATEBILLERID".equalsIgnoreCase(type)) {
            depositsScreen.progressDialog.dismiss();
            try {
                // A missing or non-boolean status throws JSONException and falls to the catch,
                // which shows the first error text.
                if (response.getBoolean("status")) {
                    JSONObject customerBill = response.getJSONObject("customerBill");
                    System.out.println(">>>>>>>>>>>>RESPONSE customerBills"+customerBill+"<<<<<<");

                    // Read with get plus a cast instead of getJSONObject, and a missing key still
                    // throws JSONException into the catch below.
                    JSONObject billDetails = (JSONObject) customerBill.get("bill_details");
                    // studentName takes the amount string and depositAmountText takes
                    // serviceNumber, exactly as the keys are mapped here.
                    depositsScreen.studentName = billDetails.getString("amount");
                    depositsScreen.depositAmountText = billDetails.getString("serviceNumber");

                    // This message comes from bill_details, not from the top-level response that
                    // the other branches read.
                    String messageText = billDetails.getString("message");
                    // summary keeps the message before the question suffix is appended, so "Amount
                    // due" is stored as is and displayed as "Amount due do you wish to proceed?".
                    depositsScreen.summary = messageText;

                    messageText += " do you wish to proceed?";

                    SweetAlertDialog dialog = new SweetAlertDialog(depositsScreen, 3);
                    dialog.setTitleText(messageText);
                    // Confirm button label
                    dialog.setConfirmText("Yes");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    // SafaricomDepositCallback receives this listener and reaches the stored
                    // values on depositsScreen through it.
                    dialog.setConfirmClickListener(new SafaricomDepositCallback(this));
                    dialog.setCancelText("No");
                    // No only closes the dialog, through the shared dismiss handler, and leaves
                    // the entered data in place.
                    dialog.setCancelClickListener(ConfirmDialogDismissListener.instance);
                    dialog.show();
                } else {
                    // A false status shows the top-level server message with no handlers attached.
                    SweetAlertDialog dialog = new SweetAlertDialog(depositsScreen, 3);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                depositsScreen.showMessageDialog("Error occurred while processing your request. Please Try Again Later11");
                e.printStackTrace();
            }
        } else {
            try {
                if (response.getBoolean("status")) {
                    SweetAlertDialog dialog = new SweetAlertDialog(depositsScreen, 2);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // On success, OK passes this listener to BillPaymentsListDialogListener.
                    dialog.setConfirmClickListener(new BillPaymentsListDialogListener(this));
                    dialog.show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(depositsScreen, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // On failure, OK goes to a different handler, BillPaymentsListCallback, which
                    // also receives this listener.
                    dialog.setConfirmClickListener(new BillPaymentsListCallback(this));
                    dialog.show();
                }
            } catch (JSONException e) {
                // This text differs from the validation branch's catch, so the two failure sites
                // can be told apart.
                depositsScreen.showMessageDialog("Error occurred while processing your request. Please Try Again Later22");
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String type, VolleyError error) {
        // Network errors close the progress dialog and show one fixed message for every request
        // type.
        depositsScreen.progressDialog.dismiss();

        depositsScreen.showMessageDialog("Error occurred while processing your request. Please Try Again Later");

        error.printStackTrace();
    }

}
