/*
 * Receives the result of a FULFILLMENT request for the MoneyRecieveFullfilment activity. It logs
 * the reply, dismisses the activity's loader, and turns the JSON status and message into a
 * sweet-alert dialog. A reply under any other requester tag is logged and closes the loader but
 * shows nothing. Transport errors and unreadable replies both end in the activity's generic
 * confirm dialog.
 */
package app.agent.listeners;

import android.widget.Button;

import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;

import app.request.ResultCallback;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FulfillmentResponseListener implements ResultCallback {
    public final MoneyRecieveFullfilment activity;

    @Override
    public void onSuccess(String requester, JSONObject result) {
        AppUtils.logValue("Volley requester ", requester, activity.tag);
        AppUtils.logJson("Volley JSON post", result, activity.tag);
        activity.dialogHelper.loaderDialog.dismiss();
        // equalsIgnoreCase is called on the constant, so a null requester gives false instead of
        // throwing.
        if ("FULFILLMENT".equalsIgnoreCase(requester)) {
            try {
                SweetAlertDialog dialog;
                // getBoolean throws JSONException when status is absent or not a boolean, which
                // sends control to the catch below.
                boolean status = result.getBoolean("status");
                if (status) {
                    dialog = new SweetAlertDialog(activity, 0);
                    // Every occurrence of the text END is removed from a success message, so "Paid
                    // 50 END" shows as "Paid 50 ". A failure message is shown as sent.
                    dialog.setContentText(result.getString("message").replace("END", ""));
                    dialog.setConfirmText("Ok");
                    // The label is set twice: once through setConfirmText, and again directly on
                    // the button whenever getButton returns one.
                    Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button != null) {
                        button.setText("Ok");
                    }
                    // Only a successful reply sets the dialog action to return to the dashboard; a
                    // failure keeps the dialog's own Ok, which only closes it.
                    dialog.setConfirmClickListener(new DashboardDialogCloseListener(this));
                } else {
                    dialog = new SweetAlertDialog(activity, 0);
                    dialog.setContentText(result.getString("message"));
                }
                dialog.show();
            } catch (JSONException e) {
                // A malformed reply shows the same error dialog as onError, and the
                // progress dialog has already been dismissed.
                e.printStackTrace();
                activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
            }
        }

    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Dismisses the loader as onSuccess does, then shows the generic error. The requester tag
        // is not checked here, so every failed request routed to this listener shows the same
        // text.
        activity.dialogHelper.loaderDialog.dismiss();
        activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");

        error.printStackTrace();
    }

    public FulfillmentResponseListener(MoneyRecieveFullfilment activity) {
        this.activity = activity;
    }
}
