/*
 * Receives the network results for the Derash bill screen and turns them into dialogs on
 * DerashPayments. The callback is driven by tag: a GETDERASHBILL result is a bill lookup whose
 * details are copied into the activity's fields before the agent is asked to confirm payment, and
 * any other tag is treated as a payment result. Both paths first dismiss the activity's progress
 * dialog, then read the boolean "status" and show the server's "message"; a malformed response
 * falls into a catch that shows a generic error.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class DerashPaymentsResponseListener implements ResultCallback {

    public final DerashPayments activity;

    public DerashPaymentsResponseListener(DerashPayments activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag_json_obj, JSONObject response) {
        activity.progressDialog.dismiss();

        AppUtils.logValue("Volley requester ", tag_json_obj, activity.tag);
        AppUtils.logJson("Volley JSON post", response, activity.tag);

        activity.progressDialog.dismiss();
        // Tag matching ignores case, so "getderashbill" also selects the lookup branch.
        if ("GETDERASHBILL".equalsIgnoreCase(tag_json_obj)) {
            try {
                System.out.println(response);
                boolean success = response.getBoolean("status");
                if (!success) {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(response.getString("message"))
                            .show();
                } else {
                    // The looked-up values are on the activity before the confirm dialog is shown,
                    // and confirmValue starts as a copy of amount.
                    activity.manifestId = response.getString("manifest_id");
                    activity.amount = response.getString("amount");
                    activity.confirmValue = activity.amount;
                    // bill_desc and due_dt are read but not kept; getString still throws when
                    // either key is missing, so such a response ends in the generic error dialog
                    // instead of the prompt.
                    response.getString("bill_desc");
                    activity.customerName = response.getString("name");
                    response.getString("due_dt");
                    activity.bankName = response.getString("bank");

                    // Builds "Pay <amountPrefix><amount>  birr for bill id <billId>?"; with amount
                    // "250" and billId "B17" the tail reads "250  birr for bill id B17?".
                    // String.concat throws on null, so amountPrefix and billId must already be
                    // set.
                    String messageText = "Pay ".concat(activity.amountPrefix).concat(activity.amount).concat("  birr for bill id ").concat(activity.billId).concat("?");

                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);

                    // Yes hands control to a DerashPaymentsShowAction built with this listener; No
                    // uses the shared DialogDismissAction.instance.
                    dialog.setTitleText(messageText)
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new DerashPaymentsShowAction(this))
                            .setCancelText("No")
                            .setCancelClickListener(DialogDismissAction.instance)
                            .show();
                }

            } catch (JSONException e) {

                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later")
                        .show();

                e.printStackTrace();
            }
        } else {
            try {
                // Any tag other than GETDERASHBILL lands here; "status" selects which return
                // handler the Ok button gets.
                boolean success = response.getBoolean("status");

                if (success) {
                    SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 2);
                    messageDialog
                            .setTitleText(response.getString("message"))
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new BillPaymentsListReturnAction(this))
                            .show();
                } else {
                    SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 1);
                    messageDialog
                            .setTitleText(response.getString("message"))
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new ReturnToBillListListener(this))
                            .show();
                }
            } catch (JSONException e) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later\"")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog cDialog) {
                                cDialog.dismissWithAnimation();
                                // This handler opens BillPaymentsList without finishing
                                // DerashPayments, which stays on the back stack beneath it.
                                Intent intent = new Intent(DerashPaymentsResponseListener.this.activity, BillPaymentsList.class);
                                DerashPaymentsResponseListener.this.activity.startActivity(intent);

                            }
                        })
                        .show();

                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag_json_obj, VolleyError error) {
        // A transport failure, whatever the tag, gets the same message through the activity's own
        // dialog helper.
        activity.progressDialog.dismiss();

        activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later");

        error.printStackTrace();

    }
}
