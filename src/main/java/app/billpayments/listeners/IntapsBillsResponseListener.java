/*
 * Receives Volley results for the bills activity and branches on the action tag. A lookup reply
 * fills the activity's biller fields from bill_details and asks the user to confirm payment, with
 * Yes going to IntapsBillsDialogListener. Any other action is treated as a payment result. The
 * message is shown, and Ok leads to BillPaymentsExitCallback on success or
 * BillPaymentsBackCallback on failure. Errors and unparseable replies close the loading dialog and
 * show a generic message.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.billpayments.intapsBills;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class IntapsBillsResponseListener implements ResultCallback{
  public final intapsBills bills;

  public IntapsBillsResponseListener(intapsBills intapsBills) {
    this.bills = intapsBills;
  }

  @Override
  public void onSuccess(String action, JSONObject response) {
    bills.loadingDialog.dismiss();
    AppUtils.logValue("Volley requester ", action, bills.otpTag);
    AppUtils.logJson("Volley JSON post", response, bills.otpTag);
    bills.loadingDialog.dismiss();

    // equalsIgnoreCase also matches "intapsbilllookup". Every other action, including null, falls
    // through to the payment-result branch.
    if ("INTAPSBILLLOOKUP".equalsIgnoreCase(action)) {
      bills.loadingDialog.dismiss();
      try {
        boolean status = response.getBoolean("status");
        if (status) {
          // customerBills and bill_details must both be objects. If either is missing, the call
          // throws and the lookup error is shown.
          JSONObject jsonObject = response.getJSONObject("customerBills").getJSONObject("bill_details");
          // Keep this mapping in mind: customerCode goes to billerDescription, sessionID to
          // billerCategory, amount to billerCode and phoneNo to billerTitle.
          bills.billerLabel = jsonObject.getString("customerName");
          bills.billerDisplayValue = jsonObject.getString("description");
          bills.billerDescription =jsonObject.getString("customerCode");
          bills.billerCategory =jsonObject.getString("sessionID");
          bills.billerCode = jsonObject.getString("amount");
          bills.billerTitle = jsonObject.getString("phoneNo");

          // For customerName "A B" the prompt reads "Make payment to Customer Name A B?".
          String message = "Make payment to Customer Name "+bills.billerLabel+"?";

          SweetAlertDialog messageDialog = new SweetAlertDialog(bills, 3);
          messageDialog.setContentText(message);
          messageDialog.setConfirmText("Yes");

          // The button is relabelled only when getButton returns one; setConfirmText has already
          // set the label either way.
          Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (button != null) {
            button.setText("Yes");
          }

          messageDialog.setConfirmClickListener(new IntapsBillsDialogListener(this));

          messageDialog.setCancelText("No");
          // No closes the prompt through the shared dismiss handler.
          messageDialog.setCancelClickListener(ConfirmDialogDismissListener.instance);
          messageDialog.show();
        }
        else{
          SweetAlertDialog messageDialog = new SweetAlertDialog(bills, 3);
          // When status is false, the server message is shown with no confirm handler attached.
          messageDialog.setContentText(response.getString("message"));
          messageDialog.show();
        }
      } catch(JSONException jsonException) {
        bills.showMessageDialog("Error occurred while processing your request. Please Try Again Later11");
        jsonException.printStackTrace();
      }
    } else {
      try {
        boolean status = response.getBoolean("status");
        SweetAlertDialog messageDialog;
        SweetAlertDialog.OnSweetClickListener callback;
        if (status) {
          messageDialog = new SweetAlertDialog(bills, 2);
          messageDialog.setContentText(response.getString("message"));
          messageDialog.setConfirmText("Ok");
          Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (button != null) {
            button.setText("Ok");
          }

          // Both exit and back callbacks wrap this listener and run only when the user taps Ok.
          callback = new BillPaymentsExitCallback(this);
        } else {
          messageDialog = new SweetAlertDialog(bills, 1);
          messageDialog.setContentText(response.getString("message"));
          messageDialog.setConfirmText("Ok");
          Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (button != null) {
            button.setText("Ok");
          }
          callback = new BillPaymentsBackCallback(this);
        }

        messageDialog.setConfirmClickListener(callback);
        messageDialog.show();
      } catch (JSONException jsonException) {
        bills.showMessageDialog("Error occurred while processing your request. Please Try Again Later22");
        jsonException.printStackTrace();
      }
    }
  }

  @Override
  public void onError(String action, VolleyError error) {
    // The action is ignored here, so lookup and payment errors show the same message.
    bills.loadingDialog.dismiss();
    bills.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
    error.printStackTrace();
  }
}
