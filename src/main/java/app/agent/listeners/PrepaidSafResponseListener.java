/*
 * Same flow as PrepaidResponseListener but for PrepaidActivitySaf: after the activity's loader
 * closes, a PREPAID reply shows its message in a dialog. Only a true status attaches
 * DashboardNavigator as the confirm handler. Replies with other tags are ignored once the loader
 * is closed, and a VolleyError shows a fixed message through showMessage and logs the trace.
 */
package app.agent.listeners;

import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.PrepaidActivitySaf;

import app.request.ResultCallback;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepaidSafResponseListener implements ResultCallback {
    public final PrepaidActivitySaf activity;

    public PrepaidSafResponseListener(PrepaidActivitySaf prepaidActivitySaf) {
        this.activity = prepaidActivitySaf;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        AppUtils.logValue("Volley requester ", tag, this.activity.logTag);
        AppUtils.logJson("Volley JSON post", response, this.activity.logTag);
        this.activity.requestBuilder.loaderDialog.dismiss();
        if ("PREPAID".equalsIgnoreCase(tag)) {
            try {
                SweetAlertDialog messageDialog;
                // getBoolean throws when status is missing, which skips both dialogs and reaches
                // the catch.
                if (response.getBoolean("status")) {
                    messageDialog = new SweetAlertDialog(this.activity, 0);
                    // Every END substring is removed, so "END Recharge done" displays as "
                    // Recharge done".
                    messageDialog.setContentText(response.getString("message").replace("END", ""));
                    messageDialog.setConfirmText("Ok");
                    Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button != null) {
                        button.setText("Ok");
                    }
                    messageDialog.setConfirmClickListener(new DashboardNavigator(this));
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
