package app.agent.listeners;

import android.widget.Button;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.PrepaidActivity;

import app.request.ResultCallback;
import app.core.util.helpers.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the prepaid request result. It only acts on the "PREPAID" tag and ignores other tags
 * apart from logging.
 */
public class PrepaidResponseListener implements ResultCallback {
    public final PrepaidActivity activity;

    public PrepaidResponseListener(PrepaidActivity prepaidActivity) {
        this.activity = prepaidActivity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        AppUtils.logValue("Volley requester ", tag, this.activity.logTag);
        AppUtils.logJson("Volley JSON post", response, this.activity.logTag);
        // The progress dialog is dismissed before the tag check, so it closes for every tag.
        this.activity.requestBuilder.progressDialog.dismiss();
        if ("PREPAID".equalsIgnoreCase(tag)) {
            try {
                f_2 messageDialog;
                // A missing "status" or "message" key throws JSONException. That is only printed,
                // so no dialog is shown.
                if (response.getBoolean("status")) {
                    messageDialog = new f_2(this.activity, 0);
                    // Strips every "END" substring from the success text before showing it.
                    messageDialog.h(response.getString("message").replace("END", ""));
                    messageDialog.s = "Ok";
                    Button button = messageDialog.F;
                    if (button != null) {
                        button.setText("Ok");
                    }
                    // Only the success dialog gets a confirm callback. The failure dialog keeps
                    // its default behaviour.
                    messageDialog.R = new DashboardRedirectDialogListener(this);
                } else {
                    messageDialog = new f_2(this.activity, 0);
                    messageDialog.h(response.getString("message"));
                }
                messageDialog.show();
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, d.a.b.v volleyError) {
        this.activity.requestBuilder.progressDialog.dismiss();
        this.activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        volleyError.printStackTrace();
    }
}
