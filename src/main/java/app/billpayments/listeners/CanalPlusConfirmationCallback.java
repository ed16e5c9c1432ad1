/*
 * Handles the server reply to a confirmation request made from the confirmation activity, and each
 * path dismisses that activity's messageDialog. A parsed body with status true shows the server
 * message with an Ok button. Its handler, ReturnToBillListAndFinishCallback, receives this
 * instance. Status false shows the message with no handler. A transport failure, a non-success
 * status class or an unparseable body shows "Transaction Failed".
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class CanalPlusConfirmationCallback implements ResponseCallback {
  public final CanalPlusConfirmation confirmation;

  @Override
  public void onSuccess(ApiResponse response) {

  // Dismissed before parsing, so the waiting dialog closes whether or not the body parses.
  confirmation.messageDialog.dismiss();
  try {
    JSONObject json = new JSONObject(response.body);
    SweetAlertDialog messageDialog;
    // A missing status or message field throws and shows the generic failure message.
    if (json.getBoolean("status")) {
      messageDialog = new SweetAlertDialog(confirmation, 0);
      messageDialog.setTitleText(json.getString("message"));
      messageDialog.setConfirmText("Ok");
      Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
      if (button != null) {
        button.setText("Ok");
      }
      // The handler gets this callback and through it the confirmation activity.
      messageDialog.setConfirmClickListener(new ReturnToBillListAndFinishCallback(this));
    } else {
      messageDialog = new SweetAlertDialog(confirmation, 0);
      messageDialog.setTitleText(json.getString("message"));
    }

    messageDialog.show();
  } catch (JSONException e) {
    // A non-JSON body, or one missing status or message, shows the same text as a network failure.
    confirmation.showMessage("Transaction Failed");
    e.printStackTrace();
  }
  }

  @Override
  public void onFailure(IOException e) {
    confirmation.showMessage("Transaction Failed");
    // String.valueOf turns a null exception message into the text "null", so the log call always
    // gets a string.
    Log.d("DELETE FAILED", String.valueOf(e.getMessage()));
    confirmation.messageDialog.dismiss();
  }

  @Override
  public void onInformational(ApiResponse response) {
    confirmation.showMessage("Transaction Failed");
    Log.d("DELETE FAILED 100", response.body);
    confirmation.messageDialog.dismiss();
  }

  @Override
  public void onRedirect(ApiResponse response) {
    // This method does not follow a redirect: a redirect ends the transaction as a failure.
    confirmation.showMessage("Transaction Failed");
    confirmation.messageDialog.dismiss();
  }

  @Override
  public void onClientError(ApiResponse response) {
    confirmation.showMessage("Transaction Failed");
    Log.d("FAILED DELETE 400", response.body);
    confirmation.messageDialog.dismiss();
  }

  @Override
  public void onServerError(ApiResponse response) {
    confirmation.showMessage("Transaction Failed");
    Log.d("FAILED DELETE 300", response.body);
    confirmation.messageDialog.dismiss();
  }

  /**
   * The activity must already hold a messageDialog before any reply arrives, since every handler
   * dismisses it.
   */
  public CanalPlusConfirmationCallback(CanalPlusConfirmation activity) {
    confirmation = activity;
  }
}
