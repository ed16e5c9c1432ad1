/*
 * Handles Volley replies for TrafficPenaltyPayments and branches on the request header. For
 * INVOICELOOKUP, a true status copies nine invoice fields onto the screen and asks the agent to
 * confirm paying the amount, while a false status shows the server message. Any other header is
 * treated as a payment result, whose Ok opens BillPaymentsList. Volley errors and malformed
 * replies end in a generic retry message.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.widget.Button;

import app.request.ResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import common.util.AppUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficPenaltyApiListener implements ResultCallback {

    /**
     * This is the screen that owns progressDialog, tag and the invoice fields written on a
     * successful lookup.
     */
    public final TrafficPenaltyPayments payments;

    public TrafficPenaltyApiListener(TrafficPenaltyPayments payments) {
        this.payments = payments;
    }

    @Override
    public void onSuccess(String requestHeader, JSONObject response) {
        payments.progressDialog.dismiss();
        AppUtils.logValue( "Volley requester ", requestHeader, payments.tag);
        AppUtils.logJson("Volley JSON post",response,payments.tag);
        payments.progressDialog.dismiss();
        // The header tells which request this reply answers, and the comparison ignores case.
        if ("INVOICELOOKUP".equalsIgnoreCase(requestHeader)) {
            try {
                boolean status = response.getBoolean("status");
                if (status) {
                    // All nine getString calls must succeed. A missing key stops partway, leaves
                    // the earlier fields set, and falls through to the error dialog below.
                    payments.orderNo = response.getString("orderNo");
                    payments.licenseNo = response.getString("LicenseNo");
                    payments.offenceId = response.getString("OffenceId");
                    payments.ticketNo = response.getString("TicketNo");
                    payments.licenseRegion = response.getString("LicenseRegion");
                    payments.parentGuid = response.getString("Parent_guid");
                    payments.amount = response.getString("amount");
                    payments.violationGrade = response.getString("ViolationGrade");
                    payments.dateAccused = response.getString("DateAccused");
                    // For example, amount "250.00" and orderNo "A1" give "Pay 250.00 as traffic
                    // penalty for invoice number A1?".
                    String message = "Pay "+ payments.amount +" as traffic penalty for invoice number "+payments.orderNo+"?";
                    // ask the agent to confirm before paying the looked-up invoice
                    SweetAlertDialog dialog = new SweetAlertDialog(payments, 2);
                    dialog.setTitleText(message);
                    dialog.setConfirmText("Yes");
                    // The null check covers a confirm button that doesn't exist yet, and
                    // setConfirmText above also sets the label.
                    Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button != null) {
                        button.setText("Yes");
                    }
                    // "Yes" continues through TrafficPenaltyCallback; "No" uses the shared dismiss
                    // action.
                    dialog.setConfirmClickListener(new TrafficPenaltyCallback(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(DialogDismissAction.instance);
                    dialog.show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(payments, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }

            } catch (JSONException ex) {
                // Reached when the lookup reply lacks "status" or any of the nine fields.
                SweetAlertDialog dialog = new SweetAlertDialog(payments, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.show();
                ex.printStackTrace();
            }
        } else {
            try {
                boolean status = response.getBoolean("status");
                // One dialog serves both outcomes. Only its type follows the status, and Ok leads
                // to BillPaymentsList either way.
                SweetAlertDialog dialog = new SweetAlertDialog(payments, status ? 2 : 1);
                dialog.setTitleText(response.getString("message"));
                dialog.setConfirmText("Ok");
                Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialogs) {
                        dialogs.dismissWithAnimation();
                        // The list opens on top. TrafficPenaltyPayments is not finished, so it
                        // stays on the back stack.
                        Intent iLoad = new Intent(payments, BillPaymentsList.class);
                        payments.startActivity(iLoad);
                    }
                });
                dialog.show();
            } catch (JSONException ex) {
                // A reply missing "status" or "message" shows only the generic text, with no route
                // to the list.
                payments.showMessage("Error occurred while processing your request. Please Try Again Later");
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requestHeader, VolleyError error) {
        // Any Volley error, whatever the header, dismisses the progress dialog and shows the
        // generic message. requestHeader is not used here.
        payments.progressDialog.dismiss();
        payments.showMessage("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
