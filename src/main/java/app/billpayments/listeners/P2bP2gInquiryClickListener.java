/*
 * On the inquiry click, sends a p2bp2gInquiry request tagged ETSWITCHBILLLOOKUP for the selected
 * biller and the typed account number. While it runs, a non-cancelable progress dialog is shown
 * and kept in activity.progressDialog.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.P2bP2gBills;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;

public final class P2bP2gInquiryClickListener implements View.OnClickListener {

  public final P2bP2gBills activity;

  @Override public final void onClick(View v) {
    String accountNo = activity.accountNumberInput.getText().toString();

    // Only an exactly empty field is rejected; the text is not trimmed, so an input of spaces
    // passes and is sent as is.
    if (accountNo.equalsIgnoreCase("")) {
      SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 3);
      messageDialog.setContentText("Please enter a valid account number.");
      messageDialog.show();
    } else {
      JSONObject jsonObject1 = new JSONObject();
      try {
        jsonObject1.put("action", "p2bp2gInquiry");
        jsonObject1.put("username", AgentPreferences.getMobile(activity));
        jsonObject1.put("BillerID", activity.selectedBillerValue);
        jsonObject1.put("CustomerAcc", accountNo);
        // Fixed debit branch value, the same for every biller.
        jsonObject1.put("debitbranch", "00001001");
      } catch (JSONException e) {
        // A failed put is only logged; the request below is still sent with whatever fields were
        // already added.
        e.printStackTrace();
      }

      activity.progressDialog = new SweetAlertDialog(activity, 5);
      ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
      progressHelper.setBarColor(Color.parseColor("#A5DC86"));
      activity.progressDialog.setTitleText("Submitting your request...");
      // Non-cancelable, so the agent cannot dismiss it; it stays open until code closes it.
      activity.progressDialog.setCancelable(false);

      activity.progressDialog.show();

      activity.requestSender.sendSecureRequest("ETSWITCHBILLLOOKUP",
          activity.sessionHolder.getCBSUrl(), jsonObject1);
    }
  }

  public P2bP2gInquiryClickListener(P2bP2gBills activity) {
    this.activity = activity;
  }
}
