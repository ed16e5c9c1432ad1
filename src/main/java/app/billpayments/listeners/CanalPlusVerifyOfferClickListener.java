/*
 * Starts offer verification when the verify button is tapped. It builds JSON headers and a
 * VerifyRenewalOffer body from the activity's idBase, subscriber number, offer code, duration code
 * and token. It then shows a non-cancelable progress dialog on the activity and sends the body
 * through ApiClient, with CanalPlusOfferCallback handling the reply and dismissing that dialog.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusNewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiClient;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CanalPlusVerifyOfferClickListener implements View.OnClickListener {

  public final CanalPlusNewActivity activity;
  public CanalPlusVerifyOfferClickListener(CanalPlusNewActivity canalPlusNewActivity) {
    activity = canalPlusNewActivity;
  }

  @Override
  public final void onClick(View v) {
    CanalPlusNewActivity canalPlusNewActivity = activity;
    JSONObject headers = new JSONObject();
    JSONObject paymentDetails = new JSONObject();

    try {
      headers.put("Content-Type", "application/json");
      headers.put("Authorization", "Bearer ");

      paymentDetails.put("action", "VerifyRenewalOffer");
      paymentDetails.put("idBase", canalPlusNewActivity.idBase);
      // With org.json, putting a null value removes the key, so username is left out of the body.
      paymentDetails.put("username", null);
      paymentDetails.put("numSubscriber", canalPlusNewActivity.subscriberNumber);
      paymentDetails.put("numContract", "1");
      paymentDetails.put("mainOffer", canalPlusNewActivity.offerCode);
      paymentDetails.put("duration", canalPlusNewActivity.durationCode);
      paymentDetails.put("tokenId", canalPlusNewActivity.tokenId);
    } catch (JSONException jsonException) {
    }
    // A put failure above is swallowed and the request still goes out with the fields set so far.
    // The dialog is stored on the activity before sending because the callback dismisses
    // activity.progressDialog.
    ProgressHelper config = (canalPlusNewActivity.progressDialog = new SweetAlertDialog(canalPlusNewActivity, 5)).getProgressHelper();
    config.setBarColor(Color.parseColor("#A5DC86"));
    canalPlusNewActivity.progressDialog.setContentText("Verify offer...");
    // Not cancelable, so the user cannot close it while the request is in flight.
    canalPlusNewActivity.progressDialog.setCancelable(false);
    canalPlusNewActivity.progressDialog.show();

    String canalplusurl = "https://agency.example:8443/supperAgency";
    String requestParams = paymentDetails.toString();
    ApiClient.sendRequest(canalplusurl,  requestParams, headers, new CanalPlusOfferCallback(canalPlusNewActivity));
  }
}
