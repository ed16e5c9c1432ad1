package app.agent.listeners;

import android.widget.Button;

import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;

import app.request.ResultCallback;
import app.common.util.text.AppUtils;
import c.a.a.f_2;
import d.a.b.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the money receive fulfilment reply by showing the server message in a dialog.
 */
public class FulfillmentResponseListener implements ResultCallback {
    public final MoneyRecieveFullfilment activity;

    @Override
    public void onSuccess(String requester, JSONObject result) {
        AppUtils.logMessage("Volley requester ", requester, activity.tag);
        AppUtils.logJson("Volley JSON post", result, activity.tag);
        activity.dialogHelper.progressDialog.dismiss();
        if ("FULFILLMENT".equalsIgnoreCase(requester)) {
            try {
                f_2 dialog;
                boolean status = result.getBoolean("status");
                if (status) {
                    dialog = new f_2(activity, 0);
                    // Every "END" in the success message is removed before it is shown.
                    dialog.h(result.getString("message").replace("END", ""));
                    dialog.s = "Ok";
                    Button button = dialog.F;
                    if (button != null) {
                        button.setText("Ok");
                    }
                    // Only a successful reply sets the dialog action to return to the dashboard; a
                    // failure leaves the shared action as it was.
                    com.telneren.awashbankAgentapp.R = new DashboardDialogCloseListener(this);
                } else {
                    dialog = new f_2(activity, 0);
                    dialog.h(result.getString("message"));
                }
                dialog.show();
            } catch (JSONException e) {
                // A malformed reply only prints the stack trace, so no dialog is shown, and the
                // progress dialog has already been dismissed.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String requester, v error) {
        activity.dialogHelper.progressDialog.dismiss();
        activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");

        error.printStackTrace();
    }

    public FulfillmentResponseListener(MoneyRecieveFullfilment activity) {
        this.activity = activity;
    }
}
