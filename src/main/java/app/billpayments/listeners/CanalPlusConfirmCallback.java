/*
 * Confirm handler for the Canal+ offer dialog. It closes the dialog, opens CanalPlus_NewActivity
 * with the request params and the chosen offer details, then finishes the current screen so it
 * leaves the back stack.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.CanalPlus_NewActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

public final class CanalPlusConfirmCallback implements SweetAlertDialog.OnSweetClickListener {

  public final CanalPlusOfferCallback activity;
  public final JSONObject params;

  @Override public final void onClick(SweetAlertDialog messageDialog) {
    messageDialog.dismissWithAnimation();
    Intent intent = new Intent(activity.activity, CanalPlus_NewActivity.class);
    // Params travel as a JSON string, so the receiving screen has to parse them back.
    intent.putExtra("params", params.toString());
    // The card number is forwarded from the intent that started the current screen; the extras
    // "Offer" and "offer" are separate keys, holding the label and the code.
    intent.putExtra("numCard", activity.activity.getIntent().getStringExtra("numCard"));
    intent.putExtra("duration", activity.activity.durationLabel);
    intent.putExtra("Offer", activity.activity.selectedOfferLabel);
    intent.putExtra("offer", activity.activity.offerCode);
    activity.activity.startActivity(intent);
    activity.activity.finish();
  }

  public CanalPlusConfirmCallback(CanalPlusOfferCallback activity, JSONObject params) {
    this.activity = activity;
    this.params = params;
  }
}
