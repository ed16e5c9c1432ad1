/*
 * Handles the reply to the offer verification request sent by the verify-offer click, and each
 * path dismisses the activity's progressDialog. A body with status true that also carries idBase
 * shows a success dialog. Its Ok hands this callback and the parsed JSON to
 * CanalPlusConfirmCallback for the next step. Any other parsed body shows the server message.
 * Transport failures and non-success status classes show "Transaction Failed".
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusNewActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class CanalPlusOfferCallback implements ResponseCallback {
  public final CanalPlusNewActivity activity;

  public CanalPlusOfferCallback(CanalPlusNewActivity newActivity) {
    this.activity = newActivity;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    activity.progressDialog.dismiss();
    try {
      JSONObject json = new JSONObject(response.body);

      // Both tests must pass. For example, {"status":true,"message":"x"} has no idBase, so it
      // takes the else branch and shows "x".
      boolean success = json.getBoolean("status")&&json.has("idBase");

      SweetAlertDialog messageDialog;
      if (success) {
        messageDialog = new SweetAlertDialog(activity, 0);
        messageDialog.setTitleText("Verify Offer Success");
        messageDialog.setConfirmText("Ok");
        Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        if (button != null) {
          button.setText("Ok");
        }
        // The parsed reply is passed on, so the confirm step works from the verified response.
        messageDialog.setConfirmClickListener(new CanalPlusConfirmCallback(this, json));
      } else {
        messageDialog = new SweetAlertDialog(activity, 0);
        messageDialog.setTitleText(json.getString("message"));
      }
      messageDialog.show();
    } catch (JSONException e) {
      // If the body does not parse or lacks status or message, only the trace is printed. The
      // progress dialog is already closed, so no dialog follows.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(IOException e) {
      activity.showMessage("Transaction Failed");
      Log.d("DELETE FAILED", String.valueOf(e.getMessage()));
      activity.progressDialog.dismiss();
  }

  @Override
  public void onInformational(ApiResponse response) {
      activity.showMessage("Transaction Failed");
      Log.d("DELETE FAILED 100", response.body);
      activity.progressDialog.dismiss();
  }

  @Override
  public void onRedirect(ApiResponse response) {
      activity.showMessage("Transaction Failed");
      activity.progressDialog.dismiss();
  }

  @Override
  public void onClientError(ApiResponse response) {
      activity.showMessage("Transaction Failed");
      Log.d("FAILED DELETE 400", response.body);
      activity.progressDialog.dismiss();
  }

  @Override
  public void onServerError(ApiResponse response) {
      activity.showMessage("Transaction Failed");
      Log.d("FAILED DELETE 300", response.body);
      activity.progressDialog.dismiss();
  }
}
