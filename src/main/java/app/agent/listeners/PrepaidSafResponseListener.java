package app.agent.listeners;

import android.widget.Button;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.PrepaidActivitySaf;

import app.request.ResultCallback;
import app.core.util.helpers.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works like PrepaidResponseListener for PrepaidActivitySaf, but its success dialog uses
 * DashboardNavigator.
 */
public class PrepaidSafResponseListener implements ResultCallback {
    public final PrepaidActivitySaf activity;

    public PrepaidSafResponseListener(PrepaidActivitySaf prepaidActivitySaf) {
        this.activity = prepaidActivitySaf;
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
                // Missing keys throw JSONException. That is only printed, so no dialog appears.
                if (response.getBoolean("status")) {
                    messageDialog = new f_2(this.activity, 0);
                    // Removes every "END" substring from the success message.
                    messageDialog.h(response.getString("message").replace("END", ""));
                    messageDialog.s = "Ok";
                    Button button = messageDialog.F;
                    if (button != null) {
                        button.setText("Ok");
                    }
                    messageDialog.R = new DashboardNavigator(this);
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
