/*
 * Routes the student lookup reply for the AwashSchoolFees screen either to the next screen, with
 * four reply fields as extras, or to one shared error-dialog helper. Network errors and parse
 * failures end in the same generic message.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.AwashSchoolFees;
import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Unicash student lookup: a found student opens UnicashSchoolFees with the reply's
 * student and school; otherwise the reply's message, or a generic one, is shown.
 */
public class AwashSchoolFeesResponseListener implements ResultCallback {

  public final AwashSchoolFees activity;

  public AwashSchoolFeesResponseListener(AwashSchoolFees activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String requestTag, JSONObject response) {
    // Throws NullPointerException at once if the listener was built with a null activity, before
    // any parsing.
    Objects.requireNonNull(activity);
    try {
      if (response.getBoolean("status")) {
        Intent intent = new Intent(activity, UnicashSchoolFees.class);
        // Each key must be present in the reply; a missing one throws JSONException before
        // startActivity, so no screen opens and the generic message shows instead.
        for (String key : new String[] {"StudentId", "schoolNames", "SchoolId", "stdName"}) {
          intent.putExtra(key, response.getString(key));
        }
        activity.startActivity(intent);
      } else {
        show(response.getString("message"));
      }
    } catch (JSONException e) {
      show("Error occurred while processing your request. Please Try Again Later");
      e.printStackTrace();
    }
  }

  @Override public void onError(String requestTag, VolleyError error) {
    Objects.requireNonNull(activity);
    show("Error occurred while processing your request. Please Try Again Later");
    error.printStackTrace();
  }

  /**
   * Shows the message as content text, with an Ok button bound to the shared DialogDismissAction
   * instance.
   */
  private void show(String message) {
    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
    dialog.setContentText(message);
    dialog.setConfirmText("Ok");
    dialog.setConfirmClickListener(DialogDismissAction.instance);
    dialog.show();
  }
}
