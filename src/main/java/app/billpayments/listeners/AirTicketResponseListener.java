package app.billpayments.listeners;

import android.util.Log;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.b.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles replies to the requests sent from AirTicketPayments. The progress dialog is always
 * dismissed first, so both success and error paths leave no spinner showing.
 */
public class AirTicketResponseListener implements ResultCallback {

  public final AirTicketPayments activity;

  @Override public void onSuccess(String requestTag, JSONObject response) {
    Log.d(activity.tag, "Volley requester " + requestTag);
    Log.d(activity.tag, "Volley JSON post" + response);
    activity.messageDialog.dismiss();

    // The tag is compared case-insensitively. Any tag other than VALIDATEPNR is handled as the
    // payment reply.
    if ("VALIDATEPNR".equalsIgnoreCase(requestTag)) {
      try {
        System.out.println(response);

        if (response.getBoolean("status")) {
          // The response keys are read as they stand: "amount" goes into airlineCode and
          // "traceNumber" into amount. The confirmation text below builds on airlineCode.
          activity.airlineCode = response.getString("amount");
          activity.amount = response.getString("traceNumber");

          activity.ticketNumber = response.getString("flocashRef");
          activity.pnr = response.getString("pnr");

          // The PNR shown here comes from activity.description, the text typed by the user, not
          // from the pnr field just read.
          String message =
              "Pay Air ticket of ".concat(activity.airlineCode)
                  .concat(" birr for PNR ")
                  .concat(activity.description)
                  .concat("?");

          // Yes runs AirTicketDialogCallback, while No only closes the dialog through the shared
          // dismiss listener.
          f_2 confirmDialogDismissListener = new f_2(activity, 2);
          confirmDialogDismissListener.i(message);
          confirmDialogDismissListener.s = "Yes";
          Button confirmButton = confirmDialogDismissListener.F;
          if (confirmButton != null) {
            confirmButton.setText("Yes");
          }
          confirmDialogDismissListener.R = new AirTicketDialogCallback(this);
          confirmDialogDismissListener.f("No");
          confirmDialogDismissListener.Q = ConfirmDialogDismissListener.INSTANCE;
          confirmDialogDismissListener.show();
        } else {
          f_2 warningDialogDismissListener = new f_2(activity, 1);
          warningDialogDismissListener.i(response.getString("message"));
          warningDialogDismissListener.s = "Ok";
          Button confirmButton = warningDialogDismissListener.F;
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          warningDialogDismissListener.R = ConfirmDialogDismissListener.INSTANCE;

          warningDialogDismissListener.show();
        }
      } catch (JSONException e) {
        // A missing or mistyped key in the validation reply ends up here. Fields assigned before
        // the failing read keep their new values.
        f_2 confirmDialogDismissListener = new f_2(activity, 1);
        confirmDialogDismissListener.i(
            "Error occurred while processing your request. Please Try Again Later");
        confirmDialogDismissListener.s = "Ok";
        Button confirmButton = confirmDialogDismissListener.F;
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        confirmDialogDismissListener.R = ConfirmDialogDismissListener.INSTANCE;

        confirmDialogDismissListener.show();
        e.printStackTrace();
      }
    } else {
      try {
        if (response.getBoolean("status")) {
          f_2 messageDialog = new f_2(activity, 2);
          messageDialog.i(response.getString("message"));
          messageDialog.s = "Ok";
          Button confirmButton = messageDialog.F;
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          // After a payment, success and failure each get their own callback, so the user returns
          // to the bill list either way.
          messageDialog.R = new ReturnToBillListCallbackE(this);
          messageDialog.show();
        } else {
          f_2 errorDialogDismissListener = new f_2(activity, 1);
          errorDialogDismissListener.i(response.getString("message"));
          errorDialogDismissListener.s = "Ok";
          Button confirmButton = errorDialogDismissListener.F;
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          errorDialogDismissListener.R = new ReturnToBillListCallbackE2(this);
          errorDialogDismissListener.show();
        }
      } catch (JSONException e) {
        // A parse failure on the payment reply only shows a message. It does not navigate away.
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        e.printStackTrace();
      }
    }
  }

  @Override public void onError(String requestTag, v error) {
    activity.messageDialog.dismiss();
    activity.showMessage("Error occurred while processing your request. Please Try Again Later");
    error.printStackTrace();
  }

  public AirTicketResponseListener(AirTicketPayments activity) {
    this.activity = activity;
  }
}
