/*
 * Handles the PREPAID reply for PrepaidActivity: it closes the activity's loader, then shows the
 * server's message in a dialog. Only a true status adds DashboardRedirectDialogListener as the
 * confirm handler. Other tags and unparsable replies produce no dialog, and network errors show a
 * fixed message through showMessage.
 */
package app.agent.listeners;

import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.PrepaidActivity;

import app.request.ResultCallback;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepaidResponseListener implements ResultCallback {
    public final PrepaidActivity activity;

    public PrepaidResponseListener(PrepaidActivity prepaidActivity) {
        this.activity = prepaidActivity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        AppUtils.logValue("Volley requester ", tag, this.activity.logTag);
        AppUtils.logJson("Volley JSON post", response, this.activity.logTag);
        // This runs before the tag check, so the loader closes for every successful reply,
        // including ones this listener otherwise ignores.
        this.activity.requestBuilder.loaderDialog.dismiss();
        if ("PREPAID".equalsIgnoreCase(tag)) {
            try {
                SweetAlertDialog messageDialog;
                if (response.getBoolean("status")) {
                    messageDialog = new SweetAlertDialog(this.activity, 0);
                    // replace removes every occurrence of END, not only a leading one; for example
                    // "END Recharge done" is shown as " Recharge done".
                    messageDialog.setContentText(response.getString("message").replace("END", ""));
                    messageDialog.setConfirmText("Ok");
                    Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button != null) {
                        button.setText("Ok");
                    }
                    messageDialog.setConfirmClickListener(new DashboardRedirectDialogListener(this));
                } else {
                    messageDialog = new SweetAlertDialog(this.activity, 0);
                    messageDialog.setContentText(response.getString("message"));
                }
                messageDialog.show();
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, com.android.volley.VolleyError volleyError) {
        this.activity.requestBuilder.loaderDialog.dismiss();
        this.activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        volleyError.printStackTrace();
    }
}
