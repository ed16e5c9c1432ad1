/*
 * Handles server replies for the air ticket flow on the AirTicketPayments screen. Every reply
 * first closes the activity's messageDialog, and then the request tag picks the path. A
 * VALIDATEPNR reply copies fields from the response onto the activity and asks the agent to
 * confirm the payment. Any other tag is treated as the payment result and shows the server's
 * message. Parse failures and network errors both fall back to the same generic retry message,
 * though the payment branch routes it through the activity's showMessage helper.
 */
package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AirTicketResponseListener implements ResultCallback {

  public final AirTicketPayments activity;

  @Override public void onSuccess(String requestTag, JSONObject response) {
    Log.d(activity.tag, "Volley requester " + requestTag);
    Log.d(activity.tag, "Volley JSON post" + response);
    // Dismissed before branching, so the progress dialog closes on every tag and for both status
    // values; it expects messageDialog to have been set before the request went out, as
    // AirTicketValidateClickListener does.
    activity.messageDialog.dismiss();

    // Case-insensitive tag match; any tag other than VALIDATEPNR falls to the payment-result
    // branch below.
    if ("VALIDATEPNR".equalsIgnoreCase(requestTag)) {
      try {
        System.out.println(response);

        // getBoolean throws JSONException when status is missing or not a boolean, which lands in
        // the catch below and shows the generic error dialog.
        if (response.getBoolean("status")) {
          // Stores the reply's amount in airlineCode and its traceNumber in amount, so the prompt
          // built next shows the reply's amount value; any missing key throws before a dialog
          // appears.
          activity.airlineCode = response.getString("amount");
          activity.amount = response.getString("traceNumber");

          activity.ticketNumber = response.getString("flocashRef");
          activity.pnr = response.getString("pnr");

          // Example: airlineCode "2500" and description "ABC123" give "Pay Air ticket of 2500 birr
          // for PNR ABC123?"; description is the PNR the agent typed, not the pnr from the reply.
          String message =
              "Pay Air ticket of ".concat(activity.airlineCode)
                  .concat(" birr for PNR ")
                  .concat(activity.description)
                  .concat("?");

          SweetAlertDialog confirmDialogDismissListener = new SweetAlertDialog(activity, 2);
          confirmDialogDismissListener.setTitleText(message);
          confirmDialogDismissListener.setConfirmText("Yes");
          // The null check keeps this step from throwing when no button is returned;
          // setConfirmText has already set the label.
          Button confirmButton = confirmDialogDismissListener.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Yes");
          }
          // Yes goes to AirTicketDialogCallback, which is handed this listener rather than the
          // activity; No uses the shared ConfirmDialogDismissListener instance.
          confirmDialogDismissListener.setConfirmClickListener(new AirTicketDialogCallback(this));
          confirmDialogDismissListener.setCancelText("No");
          confirmDialogDismissListener.setCancelClickListener(ConfirmDialogDismissListener.instance);
          confirmDialogDismissListener.show();
        } else {
          // A false status shows the server's message with a single Ok button that uses the shared
          // dismiss listener.
          SweetAlertDialog warningDialogDismissListener = new SweetAlertDialog(activity, 1);
          warningDialogDismissListener.setTitleText(response.getString("message"));
          warningDialogDismissListener.setConfirmText("Ok");
          Button confirmButton = warningDialogDismissListener.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          warningDialogDismissListener.setConfirmClickListener(ConfirmDialogDismissListener.instance);

          warningDialogDismissListener.show();
        }
      } catch (JSONException e) {
        // A parse failure on the validate path builds its own error dialog in place rather than
        // using the activity's helper.
        SweetAlertDialog confirmDialogDismissListener = new SweetAlertDialog(activity, 1);
        confirmDialogDismissListener.setTitleText(
            "Error occurred while processing your request. Please Try Again Later");
        confirmDialogDismissListener.setConfirmText("Ok");
        Button confirmButton = confirmDialogDismissListener.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        confirmDialogDismissListener.setConfirmClickListener(ConfirmDialogDismissListener.instance);

        confirmDialogDismissListener.show();
        e.printStackTrace();
      }
    } else {
      // Payment result branch: the success and failure dialogs both show the server's message but
      // take different confirm callbacks.
      try {
        if (response.getBoolean("status")) {
          SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 2);
          messageDialog.setTitleText(response.getString("message"));
          messageDialog.setConfirmText("Ok");
          Button confirmButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          messageDialog.setConfirmClickListener(new ReturnToBillListCallbackE(this));
          messageDialog.show();
        } else {
          SweetAlertDialog errorDialogDismissListener = new SweetAlertDialog(activity, 1);
          errorDialogDismissListener.setTitleText(response.getString("message"));
          errorDialogDismissListener.setConfirmText("Ok");
          Button confirmButton = errorDialogDismissListener.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          errorDialogDismissListener.setConfirmClickListener(new ReturnToBillListCallbackE2(this));
          errorDialogDismissListener.show();
        }
      } catch (JSONException e) {
        // Here a parse failure uses the activity's showMessage helper instead of a dialog built in
        // place.
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        e.printStackTrace();
      }
    }
  }

  @Override public void onError(String requestTag, VolleyError error) {
    // Same cleanup as onSuccess: the progress dialog closes before the generic message, whatever
    // the tag.
    activity.messageDialog.dismiss();
    activity.showMessage("Error occurred while processing your request. Please Try Again Later");
    error.printStackTrace();
  }

  public AirTicketResponseListener(AirTicketPayments activity) {
    this.activity = activity;
  }
}
