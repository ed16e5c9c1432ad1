/*
 * Validates a deposit reference typed on the postpaid deposits screen. If the reference is long
 * enough, it sends a lookup request through the screen's presenter under the VALIDATEBILLERID tag.
 * A non-cancelable progress dialog is shown while it waits, and the screen keeps it in its
 * progressDialog field.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SafaricomPostpaidDepositsLookupListener implements View.OnClickListener {
  public final SafaricomPostpaidDeposits activity;
  public SafaricomPostpaidDepositsLookupListener(SafaricomPostpaidDeposits safaricomPostpaidDeposits) {
    activity = safaricomPostpaidDeposits;
  }
  @Override
  public final void onClick(View v) {
    SafaricomPostpaidDeposits safaricomPostpaidDepositListener = this.activity;
    // The reference is stored on the activity before the check, even when rejected. For example,
    // "1234" shows the error and sends nothing, while "12345" goes on.
    if ((safaricomPostpaidDepositListener.depositReference = AppUtils.getText(safaricomPostpaidDepositListener.billerIdInput)).length()<5) {
      safaricomPostpaidDepositListener.showMessageDialog("Please enter valid bill id.");
    } else {
      JSONObject parms = new JSONObject();
      try {
        parms.put("action", "safaricomPostpaidDepositlookup");
        parms.put("account", safaricomPostpaidDepositListener.depositReference);
        // username comes from the agent's stored mobile number.
        parms.put("username", AgentPreferences.getMobile(safaricomPostpaidDepositListener));
        parms.put("accounttype", "ORDERNUMBER");
        // customer_name is fixed text, not taken from any input.
        parms.put("customer_name", "Example Agent");

        Log.d("Request::::--------",parms.toString());
        // The dialog is stored on the activity so the handler of the VALIDATEBILLERID reply can
        // reach it.
        ProgressHelper config = (safaricomPostpaidDepositListener.progressDialog = new SweetAlertDialog(safaricomPostpaidDepositListener, 5)).getProgressHelper();
        config.setBarColor(Color.parseColor("#A5DC86"));
        safaricomPostpaidDepositListener.progressDialog.setContentText("validating biller id...");
        System.out.println(" Called here "+parms);
        safaricomPostpaidDepositListener.progressDialog.setCancelable(false);
        safaricomPostpaidDepositListener.progressDialog.show();
        safaricomPostpaidDepositListener.presenter.sendSecureRequest(
            "VALIDATEBILLERID", "https://agency.example:8443/supperAgency", parms);
      }
      catch (Exception ex)
      {
        // Any exception from building the body, showing the dialog or sending is only printed, not
        // shown to the user.
        ex.printStackTrace();
      }
    }
  }
}
