/*
 * Handles the replies for a customer account payment on UpdatedOtpValidation in three steps: OTP
 * generation, OTP validation, then the payment itself. Each reply first closes the shared loader,
 * and the request tag picks the branch; tags other than these three do nothing further. A valid
 * OTP adds the debit account and transaction option to activity.paymentDetails and sends it tagged
 * PAYMENTS. That reply ends in a result dialog. A parse failure in any step shows an error dialog
 * whose Ok is bound to a dashboard listener, and network errors show the generic message.
 */
package app.billpayments.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatedOtpResponseListener implements ResultCallback {

  public final UpdatedOtpValidation activity;

  @Override public void onSuccess(String requestTag, JSONObject response) {
    Log.d(activity.otpTag, "Volley requester " + requestTag);
    Log.d(activity.otpTag, "Volley JSON post" + response);

    // Dismissed before branching, so the loader closes on every tag; the VALIDATETRNXOTP branch
    // shows it again before its follow-up request.
    activity.dialogHelper.loaderDialog.dismiss();

    if ("GENERATEOTP".equalsIgnoreCase(requestTag)) {
      try {

        if (response.getBoolean("status")) {
          // On success only layoutOne stays visible; GONE removes the other two layouts from the
          // layout pass entirely.
          activity.layoutTwo.setVisibility(View.GONE);
          activity.walletLayout.setVisibility(View.GONE);

          activity.layoutOne.setVisibility(View.VISIBLE);

          // The reply's custphoneNumber is stored in lastOtp as given.
          activity.lastOtp = response.getString("custphoneNumber");

          // The server's message is shown inline in the details text rather than in a dialog.
          activity.otpDetailsText.setText(response.getString("message"));
        } else {
          activity.showMessageDialog(response.getString("message"));
        }
      } catch (JSONException e) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
        dialog.setTitleText(
            "Error occurred while processing your request. Please Try Again Later");
        dialog.setConfirmText("Ok");
        Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        // Each branch's parse-failure dialog gets its own dashboard listener class, and each is
        // built with this listener.
        dialog.setConfirmClickListener(new DashboardRedirectDialogListener(this));

        dialog.show();
        e.printStackTrace();
      }
    } else if ("VALIDATETRNXOTP".equalsIgnoreCase(requestTag)) {
      try {
        if (response.getBoolean("status")) {
          Toast.makeText(activity, response.getString("message"), Toast.LENGTH_LONG).show();
          // debitAccount takes the activity's otpCode.
          activity.paymentDetails.put("debitAccount", activity.otpCode);
          // With Android's org.json, putting a null value removes the key, so any Origination
          // entry already in paymentDetails is dropped.
          activity.paymentDetails.put("Origination", null);
          activity.paymentDetails.put("txn_option", "CUSTOMER_ACCOUNT");

          // Shown again because this call dismissed it on entry; any later reply that reaches
          // onSuccess dismisses it first thing.
          activity.dialogHelper.showLoader(activity);

          activity.presenter.sendSecureRequest("PAYMENTS", activity.requestHelper.getCBSUrl(),
              activity.paymentDetails);
        } else {
          // A failed validation shows the message in a plain dialog with no confirm listener,
          // leaving the OTP screen as it is.
          SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 0);
          messageDialog.setContentText(response.getString("message"));
          messageDialog.show();
        }
      } catch (JSONException e) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
        dialog.setTitleText(
            "Error occurred while processing your request. Please Try Again Later");
        dialog.setConfirmText("Ok");
        Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        dialog.setConfirmClickListener(new DashboardRedirectAltDialogListener(this));

        dialog.show();
        e.printStackTrace();
      }
    } else if ("PAYMENTS".equalsIgnoreCase(requestTag)) {
      try {
        SweetAlertDialog messageDialog;
        // Only a successful payment binds Ok to DashBoardOpenAction; a failure shows a plain
        // dialog and leaves the screen as it is.
        if (response.getBoolean("status")) {
          messageDialog = new SweetAlertDialog(activity, 2);
          messageDialog.setTitleText(response.getString("message"));
          messageDialog.setConfirmText("Ok");
          Button confirmButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          messageDialog.setConfirmClickListener(new DashBoardOpenAction(this));
        } else {
          messageDialog = new SweetAlertDialog(activity, 0);
          messageDialog.setContentText(response.getString("message"));
        }
        messageDialog.show();
      } catch (JSONException e) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
        dialog.setTitleText(
            "Error occurred while processing your request. Please Try Again Later");
        dialog.setConfirmText("Ok");
        Button confirmButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        dialog.setConfirmClickListener(new DashboardNavigationDialogListener(this));

        dialog.show();
        e.printStackTrace();
      }
    }
  }

  /**
   * Network errors close the loader and show the generic message.
   */
  @Override public void onError(String requestTag, VolleyError error) {
    // Fails with NullPointerException before touching the loader if activity is null.
    Objects.requireNonNull(activity);
    activity.dialogHelper.loaderDialog.dismiss();
    activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
  }

  public UpdatedOtpResponseListener(UpdatedOtpValidation activity) {
    this.activity = activity;
  }
}
