/*
 * Handles the reply to a subscription request from the activity. It keeps the launch extras and
 * card number so they can travel on to the next dialog step, and each path dismisses the
 * activity's messageDialog. On success, judged from the offer extra and the body, the Ok button
 * passes this callback, the extras, the card number and the parsed JSON to
 * CanalPlusOfferDialogCallback. Otherwise the server message is shown, and failures show
 * "Transaction Failed".
 */
package app.billpayments.listeners;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.CanalPlus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class CanalPlusResponseCallback implements ResponseCallback {
  public final CanalPlus activity;
  public final Bundle extras;
  public final String cardNumber;

  /**
   * extras must carry a non-null "offer" string, because onSuccess calls equals on it. All three
   * values are held unchanged.
   */
  public CanalPlusResponseCallback(CanalPlus canalPlus, Bundle extras, String cardNumber) {
    this.activity = canalPlus;
    this.extras = extras;
    this.cardNumber = cardNumber;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    activity.messageDialog.dismiss();
    try {
      JSONObject json = new JSONObject(response.body);
      SweetAlertDialog messageDialog;
      // An offer change counts as successful once the response carries an idBase
      if ((extras.getString("offer").equals("change") && json.has("idBase")) || json.getBoolean("status")) {
        messageDialog = new SweetAlertDialog(activity, 0);
        messageDialog.setTitleText("Canal+ Request Successful");
        messageDialog.setConfirmText("Ok");
        Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        if (button != null) {
          button.setText("Ok");
        }
        messageDialog.setConfirmClickListener(new CanalPlusOfferDialogCallback(this, extras, cardNumber, json));
      } else {
        messageDialog = new SweetAlertDialog(activity, 0);
        messageDialog.setTitleText(json.getString("message"));
      }

      messageDialog.show();
    } catch (JSONException e) {
      // Bad JSON, or a status or message field that is read but missing, ends here.
      activity.showMessage("Transaction Failed");
    }
  }

  @Override
  public void onFailure(IOException e) {
    activity.showMessage("Transaction Failed");
    Log.d("DELETE FAILED", String.valueOf(e.getMessage()));
    activity.messageDialog.dismiss();
  }

  @Override
  public void onInformational(ApiResponse response) {
    activity.showMessage("Transaction Failed");
    Log.d("DELETE FAILED 100", response.body);
    activity.messageDialog.dismiss();
  }

  @Override
  public void onRedirect(ApiResponse response) {
    activity.showMessage("Transaction Failed");
    activity.messageDialog.dismiss();
  }

  @Override
  public void onClientError(ApiResponse response) {
    activity.showMessage("Transaction Failed");
    Log.d("FAILED DELETE 400", response.body);
    activity.messageDialog.dismiss();
  }

  @Override
  public void onServerError(ApiResponse response) {
    activity.showMessage("Transaction Failed");
    Log.d("FAILED DELETE 300", response.body);
    activity.messageDialog.dismiss();
  }
}
