/*
 * Looks up a traffic penalty bill by invoice number. The entered number is saved on the activity
 * and checked for length. It is then sent as a trafficpenaltygetbill request under the
 * INVOICELOOKUP tag through the activity's presenter, while a non-cancelable progress dialog, kept
 * in the activity's progressDialog, is shown.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.AppUtils;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class TrafficPenaltyInvoiceLookupListener implements View.OnClickListener {
  public final TrafficPenaltyPayments activity;
  public TrafficPenaltyInvoiceLookupListener(TrafficPenaltyPayments trafficPenaltyPayments) {
      activity=trafficPenaltyPayments;
    };

  @Override
  public final void onClick(View v) {
    TrafficPenaltyPayments trafficPenaltyPayments = this.activity;
    // A single character such as "7" is rejected, while "70" or longer goes to the lookup. The
    // value is stored on the activity either way.
    if ((trafficPenaltyPayments.invoiceId = AppUtils.getText(trafficPenaltyPayments.invoiceNoInput)).length()<2) {
      trafficPenaltyPayments.showMessage("Please enter valid invoice number.");
    } else {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("action", "trafficpenaltygetbill");
        // Putting null removes the key, so username is left out of the body.
        jsonObject.put("username", null);
        jsonObject.put("invoiceId", trafficPenaltyPayments.invoiceId);
        // The dialog is created after the body is built, so a put failure shows no progress dialog
        // and sends nothing.
        ProgressHelper config = (trafficPenaltyPayments.progressDialog = new SweetAlertDialog(trafficPenaltyPayments, 5)).getProgressHelper();
        config.setBarColor(Color.parseColor("#A5DC86"));
        trafficPenaltyPayments.progressDialog.setContentText("validating invoice number...");
        trafficPenaltyPayments.progressDialog.setCancelable(false);
        trafficPenaltyPayments.progressDialog.show();
        trafficPenaltyPayments.presenter.sendSecureRequest(
            "INVOICELOOKUP", "https://agency.example:8443/supperAgency", jsonObject);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
