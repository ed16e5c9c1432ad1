/*
 * Receives the results of network requests made from the fee payment screen and turns each result
 * into a dialog shown over that activity. onError and onSuccess both begin by dismissing the
 * activity's progressDialog, so that field must be set before a request goes out. onSuccess
 * branches on the requester tag: VALIDATESCHOOLID asks for confirmation, UNICASHBILLS sends
 * success on to a dashboard redirect, and any other tag shows the server's message. Every branch
 * reads the boolean status key, and most outcomes also read the message key.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.billpayments.PayFeesActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import app.request.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PayFeesResponseListener implements ResultCallback {

    /**
     * Supplies progressDialog, tag and showMessage, and is the context for every dialog built
     * here.
     */
    public final PayFeesActivity activity;

    public PayFeesResponseListener(PayFeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, VolleyError error) {
        // On a network failure the progress dialog is closed so the screen is usable again, then a
        // fixed error text is shown and the stack trace is logged.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        activity.progressDialog.dismiss();
        // The requester tag and the full response are logged under the activity's tag before any
        // branch runs.
        AppUtils.logValue("Volley requester ",requester, activity.tag);
        AppUtils.logJson("Volley JSON post", response, activity.tag);
        activity.progressDialog.dismiss();

        SweetAlertDialog dialog;
        Button confirmButton;

        // The tag comparison ignores case, so "validateschoolid" also takes this branch.
        if("VALIDATESCHOOLID".equalsIgnoreCase(requester)) {
            activity.progressDialog.dismiss();
            try {
                // getBoolean throws JSONException when status is missing or not boolean-like,
                // which lands in the catch below and shows the generic error dialog.
                boolean status = response.getBoolean("status");

                if(status){
                    System.out.println(">>>>>>>>>>>>RESPONSE FEE PAYMENT"+response+"<<<<<<");

                    dialog = new SweetAlertDialog(activity, 2);

                    // This confirm text carries no school name, and the confirm callback does
                    // nothing beyond what DialogDismissAction does.
                    dialog.setTitleText("Pay school fees to ");
                    dialog.setConfirmText("Yes");
                    // The confirm label is also written straight onto the button when getButton
                    // returns one; a null result is skipped and setConfirmText alone labels it.
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    dialog.setConfirmClickListener(DialogDismissAction.instance);
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(DialogDismissAction.instance);

                    dialog.show();
                } else {
                    dialog = new SweetAlertDialog(activity, 1);
                    // A rejected ID shows the server's message as the title; getString throws if
                    // message is absent, which goes to the catch.
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(DialogDismissAction.instance);
                    dialog.show();
                }

            } catch (JSONException e) {
                // Parsing failures here get a dialog with the fixed error text rather than the
                // activity's showMessage.
                dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (confirmButton != null) {
                    confirmButton.setText("Ok");
                }
                dialog.setConfirmClickListener(DialogDismissAction.instance);
                dialog.show();
                e.printStackTrace();
            }

        } else if("UNICASHBILLS".equalsIgnoreCase(requester)) {
            activity.progressDialog.dismiss();

            try {
                // Unlike the first branch, each arm only builds the dialog, and it is shown once
                // after the if.
                if(response.getBoolean("status")) {
                    dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // Success on this request goes on through DashboardRedirectDialogListener2, which gets this
                    // listener rather than the activity.
                    dialog.setConfirmClickListener(new DashboardRedirectDialogListener2(this));
                } else {
                    dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // A failed payment only dismisses the dialog, leaving the user on this screen.
                    dialog.setConfirmClickListener(DialogDismissAction.instance);
                }

                dialog.show();
            } catch (JSONException e) {
                dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (confirmButton != null) {
                    confirmButton.setText("Ok");
                }
                dialog.setConfirmClickListener(DialogDismissAction.instance);
                dialog.show();
                e.printStackTrace();
            }

        } else {
            // Fallback for any other tag; it relies on the dismiss calls at the top of onSuccess
            // to close the progress dialog.
            try {
                if(response.getBoolean("status")){
                    dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(DialogDismissAction.instance);
                } else {
                    dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Ok");
                    }
                    // Failure here uses DialogDismissListener.INSTANCE, where the other branches
                    // use DialogDismissAction.instance.
                    dialog.setConfirmClickListener(DialogDismissListener.INSTANCE);
                }

                dialog.show();
            } catch (JSONException e) {
                // A malformed response in this branch falls back to the activity's showMessage
                // instead of a dialog.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }

        }
    }
}
