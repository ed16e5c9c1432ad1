/*
 * Turns network results for the SafaricomDealerDeposit screen into dialogs. A VALIDATEBILLERID
 * reply either asks the agent to confirm paying the dealer named in the response, storing that
 * name on the activity, or shows the server's message. Any other request type is treated as the
 * payment outcome and shows a dialog whose OK leads to BillPaymentsNavigationAction on success or
 * to ReturnToBillPaymentsDialogListener on failure. Both callbacks first dismiss
 * deposit.progressDialog, so the activity must have set one before a request completes.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.SafaricomDealerDeposit;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

public class SafaricomDealerDepositListener implements ResultCallback {

    public final SafaricomDealerDeposit deposit;

    public SafaricomDealerDepositListener(SafaricomDealerDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onSuccess(String type, JSONObject response) {
        // The progress dialog is closed before any result dialog is built, so the result is never
        // hidden behind it.
        deposit.progressDialog.dismiss();
        AppUtils.logValue("Volley requester ", type, deposit.tag);
        AppUtils.logJson("Volley JSON post", response, deposit.tag);
        deposit.progressDialog.dismiss();
        if ("VALIDATEBILLERID".equalsIgnoreCase(type)) {
            deposit.progressDialog.dismiss();
            try {
                // A missing or non-boolean status throws JSONException, which lands in the catch
                // below and shows the generic error.
                if (response.getBoolean("status")) {
                    JSONObject customerBill = response.getJSONObject("agentBill");
                    // The dealer name is kept on the activity, not only placed in the question
                    // text.
                    deposit.dealerName = customerBill.getString("dealer_name");

                    // For example, dealer_name "Dealer A" gives the title "Make payment to Dealer
                    // A?".
                    String messageText = "Make payment to " + deposit.dealerName + "?";

                    SweetAlertDialog dialog = new SweetAlertDialog(deposit, 2);
                    dialog.setTitleText(messageText);
                    // Confirm button label
                    dialog.setConfirmText("Yes");
                    // The label is also set directly on the button when the dialog returns one,
                    // and a null return is skipped.
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    // Yes hands this listener to ShowDealerDepositResultAction, which can then
                    // reach the deposit activity through it.
                    dialog.setConfirmClickListener(new ShowDealerDepositResultAction(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(ConfirmDialogDismissListener.instance);
                    dialog.show();
                } else {
                    // A false status shows the server's message with no handlers attached.
                    SweetAlertDialog dialog = new SweetAlertDialog(deposit, 3);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                // The two catch blocks show different message texts, so the branch that failed can
                // be told apart.
                deposit.showMessageDialog("Error occurred while processing your request. Please Try Again Later11");
                e.printStackTrace();
            }
        } else {
            try {
                if (response.getBoolean("status")) {
                    SweetAlertDialog dialog = new SweetAlertDialog(deposit, 2);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // On success, OK goes to BillPaymentsNavigationAction, which also receives
                    // this listener.
                    dialog.setConfirmClickListener(new BillPaymentsNavigationAction(this));
                    dialog.show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(deposit, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // On failure, OK also leads back to BillPaymentsList, through
                    // ReturnToBillPaymentsDialogListener.
                    dialog.setConfirmClickListener(new ReturnToBillPaymentsDialogListener(this));
                    dialog.show();
                }
            } catch (JSONException e) {
                deposit.showMessageDialog("Error occurred while processing your request. Please Try Again Later22");
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String type, VolleyError error) {
        // Network errors close the progress dialog and show one fixed message, whatever the
        // request type.
        deposit.progressDialog.dismiss();

        deposit.showMessageDialog("Error occurred while processing your request. Please Try Again Later");

        error.printStackTrace();
    }

}
