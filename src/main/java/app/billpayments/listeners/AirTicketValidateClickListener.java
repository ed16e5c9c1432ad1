/*
 * On the validate click, checks the typed PNR, looks up the code of the airline chosen in the
 * spinner, and sends an airlinesvalidatepnr request tagged VALIDATEPNR behind a progress dialog.
 * The PNR is kept in activity.description and the airline code in activity.passengerName, and the
 * reply handler reads the PNR from description when building its prompt.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;

public final class AirTicketValidateClickListener implements View.OnClickListener {

  public final AirTicketPayments activity;

  @Override public final void onClick(View v) {
    String cat = activity.airlinesSpinner.getSelectedItem().toString().trim();
    // Trimmed before the check, so "  A  " counts as one character.
    activity.description = activity.pnrInput.getText().toString().trim();

    // Only length is checked: "A" is rejected, while "AB" is accepted.
    if (activity.description.length() < 2) {
      activity.showMessage("Please enter valid pnr.");
    } else {
      // Scans every entry without breaking, so with duplicate names the last match wins; with no
      // match, passengerName keeps its earlier value, and an unreadable entry is logged and
      // skipped.
      for (int x = 0; x < activity.airlinesArray.length(); x++) {
        try {
          if (activity.airlinesArray.getJSONObject(x).getString("airlinesName").equalsIgnoreCase(cat)
          ) {
            activity.passengerName =
                activity.airlinesArray.getJSONObject(x).getString("airlinesCode");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      JSONObject headerObject = new JSONObject();
      try {
        headerObject.put("Content-Type", "application/json");
        headerObject.put("Authorization", "Bearer ");
      } catch (JSONException e) {
        e.printStackTrace();
      }

      JSONObject jsonObjectDatas = new JSONObject();
      try {
        jsonObjectDatas.put("action", "airlinesvalidatepnr");
        jsonObjectDatas.put("username", AgentPreferences.getMobile(activity));
        jsonObjectDatas.put("airlinesCode", activity.passengerName);
        jsonObjectDatas.put("pnr", activity.description);

        // Assigned before sending because AirTicketResponseListener dismisses
        // activity.messageDialog on every reply and error; setCancelable(false) keeps it open
        // until then.
        activity.messageDialog = new SweetAlertDialog(activity, 5);
        ProgressHelper progressHelper = activity.messageDialog.getProgressHelper();
        progressHelper.setBarColor(Color.parseColor("#A5DC86"));

        activity.messageDialog.setTitleText("validating pnr...");
        activity.messageDialog.setCancelable(false);
        activity.messageDialog.show();

        activity.presenter.sendSecureRequest("VALIDATEPNR", activity.gateway.getCBSUrl(),
            jsonObjectDatas);
      } catch (Exception e) {
        // Any failure while building the body or showing the dialog is only logged, and if it
        // happens before the send, no request goes out.
        e.printStackTrace();
      }
    }
  }

  public AirTicketValidateClickListener(AirTicketPayments airTicketPayments) {
    this.activity = airTicketPayments;
  }
}
