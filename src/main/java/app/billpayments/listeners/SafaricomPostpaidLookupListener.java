package app.billpayments.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import common.util.AppUtils;
import ui.alert.dialog.DialogConfig;
import ui.alert.dialog.MessageDialog;

/**
 * Checks the Safaricom postpaid bill id and starts the deposit lookup.
 */
public final class SafaricomPostpaidLookupListener implements View.OnClickListener {
  public final SafaricomPostpaidDeposits activity;
  public SafaricomPostpaidLookupListener(SafaricomPostpaidDeposits safaricomPostpaidDeposits) {
    activity = safaricomPostpaidDeposits;
  }
  @Override
  public final void onClick(View v) {
    SafaricomPostpaidDeposits safaricomPostpaidDepositListener = this.activity;
    // The entered id is saved on the activity before the check; ids under five characters are
    // rejected.
    if ((safaricomPostpaidDepositListener.depositReference = AppUtils.textOf(safaricomPostpaidDepositListener.billerIdInput)).length()<5) {
      safaricomPostpaidDepositListener.showMessage("Please enter valid bill id.");
    } else {
      JSONObject parms = new JSONObject();
      try {
        parms.put("action", "safaricomPostpaidDepositlookup");
        parms.put("account", safaricomPostpaidDepositListener.depositReference);
        parms.put("username", AgentPreferences.getMobile(safaricomPostpaidDepositListener));
        // The account is always looked up as an order number.
        parms.put("accounttype", "ORDERNUMBER");
        // The customer name is a fixed literal, not taken from the agent's data.
        parms.put("customer_name", "Example Agent");

        Log.d("Request::::--------",parms.toString());
        DialogConfig config = (safaricomPostpaidDepositListener.progressDialog = new MessageDialog(safaricomPostpaidDepositListener, 5)).config;
        config.color = Color.parseColor("#A5DC86");
        config.apply();
        safaricomPostpaidDepositListener.progressDialog.setMessage("validating biller id...");
        System.out.println(" Called here "+parms);
        safaricomPostpaidDepositListener.progressDialog.setCancelable(false);
        safaricomPostpaidDepositListener.progressDialog.show();
        safaricomPostpaidDepositListener.presenter.sendSecureRequest(
            "VALIDATEBILLERID", "https://agency.example:8443/supperAgency", parms);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }
}
