/*
 * Handles replies for the WeeBirr bill flow. A VALIDATEBILLERID reply reads the bill under
 * customerBills.res and stores the customer name, merchant ID and merchant account on the
 * activity. It then asks the agent to confirm, and its Yes button passes the remaining bill fields
 * to WeeBirrUpdateListener. Any other tag is treated as the payment result and shows the server's
 * message, with a confirm callback that depends on status. Every reply and every error first
 * dismisses activity.loadingDialog.
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.WeeBirrBillPayment;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeBirrResponseListener implements ResultCallback {

  public final WeeBirrBillPayment activity;

  @Override public void onSuccess(String requestName, JSONObject response) {
    // The loader is dismissed here and again below on the validate path; each call targets the
    // same dialog.
    activity.loadingDialog.dismiss();
    Log.d(activity.billerTag, "Volley requester " + requestName);
    Log.d(activity.billerTag, "Volley JSON post" + response);

    activity.loadingDialog.dismiss();
    // Case-insensitive; every other tag goes to the payment-result branch.
    if ("VALIDATEBILLERID".equalsIgnoreCase(requestName)) {
      activity.loadingDialog.dismiss();

      try {

        if (response.getBoolean("status")) {
          JSONObject customerBills = response.getJSONObject("customerBills");
          // res sits two levels down; if customerBills or any field read below is missing,
          // JSONException sends control to the generic message and no prompt appears.
          JSONObject res = (JSONObject) customerBills.get("res");

          // customerName goes to selectedValue, merchantID to selectedBiller and
          // merchantBankAccount to billerValue; description, amount, wbcCode and merchantName stay
          // local and go only to the Yes callback.
          activity.selectedValue = res.getString("customerName");
          String description = res.getString("description");
          activity.selectedBiller = res.getString("merchantID");
          String amount = res.getString("amount");
          String wbcCode = res.getString("wbcCode");
          activity.billerValue = res.getString("merchantBankAccount");
          String merchantName = res.getString("merchantName");

          // Example: billerRef "12345" and customerName "Test Customer" give "Make payment to
          // Customer ID 12345 of Customer Name Test Customer?".
          String message = "Make payment to Customer ID " + activity.billerRef
              + " of Customer Name " + activity.selectedValue + "?";

          SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
          dialog.setTitleText(message);
          dialog.setConfirmText("Yes");
          Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Yes");
          }
          // The amount is not shown in the prompt; it only reaches WeeBirrUpdateListener.
          dialog.setConfirmClickListener(
              new WeeBirrUpdateListener(this, wbcCode, description, amount, merchantName));
          dialog.setCancelText("No");
          dialog.setCancelClickListener(ConfirmDialogDismissListener.instance);

          dialog.show();
        } else {
          // A failed validation shows the server's message as title, with no confirm text or
          // listener set here.
          SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
          dialog.setTitleText(response.getString("message"));

          dialog.show();
        }
      } catch (JSONException e) {
        activity.showMessageDialog(
            "Error occurred while processing your request. Please Try Again Later");
        e.printStackTrace();
      }
    } else {
      try {
        SweetAlertDialog msgDialog;
        // Success binds Ok to OpenBillPaymentsListDialogAction and failure binds it to
        // ReturnToBillPaymentsListener; both dialogs show the server's message as title.
        if (response.getBoolean("status")) {
          msgDialog = new SweetAlertDialog(activity, 2);
          msgDialog.setTitleText(response.getString("message"));
          msgDialog.setConfirmText("Ok");
          Button confirmButton = msgDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          msgDialog.setConfirmClickListener(new OpenBillPaymentsListDialogAction(this));
        } else {
          msgDialog = new SweetAlertDialog(activity, 1);
          msgDialog.setTitleText(response.getString("message"));
          msgDialog.setConfirmText("Ok");
          Button confirmButton = msgDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          msgDialog.setConfirmClickListener(new ReturnToBillPaymentsListener(this));
        }

        msgDialog.show();
      } catch (JSONException e) {
        activity.showMessageDialog(
            "Error occurred while processing your request. Please Try Again Later");
        e.printStackTrace();
      }
    }
  }

  @Override public void onError(String requestName, VolleyError error) {
    // Same cleanup as onSuccess: the loader closes first, then the generic message shows, whatever
    // the tag.
    activity.loadingDialog.dismiss();
    activity.showMessageDialog(
        "Error occurred while processing your request. Please Try Again Later");
    error.printStackTrace();
  }

  public WeeBirrResponseListener(WeeBirrBillPayment activity) {
    this.activity = activity;
  }
}
