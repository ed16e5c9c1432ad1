package app.billpayments.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.b.v;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the OTP generation, OTP validation and payment replies for UpdatedOtpValidation. The
 * same listener is used for all three steps.
 */
public class UpdatedOtpResponseListener implements ResultCallback {

  public final UpdatedOtpValidation activity;

  @Override public void onSuccess(String requestTag, JSONObject response) {
    Log.d(activity.otpTag, "Volley requester " + requestTag);
    Log.d(activity.otpTag, "Volley JSON post" + response);

    // Dismissed before the tag is inspected, so every success reply clears the progress dialog.
    activity.otpModel.progressDialog.dismiss();

    if ("GENERATEOTP".equalsIgnoreCase(requestTag)) {
      try {

        if (response.getBoolean("status")) {
          // Switches from the entry layouts to the OTP entry layout. This happens only when OTP
          // generation succeeded.
          activity.layoutTwo.setVisibility(View.GONE);
          activity.walletLayout.setVisibility(View.GONE);

          activity.layoutOne.setVisibility(View.VISIBLE);

          // lastOtp holds the value of "custphoneNumber" as returned. Later steps read it under
          // that name.
          activity.lastOtp = response.getString("custphoneNumber");

          activity.otpDetailsText.setText(response.getString("message"));
        } else {
          activity.showMessageDialog(response.getString("message"));
        }
      } catch (JSONException e) {
        f_2 confirmDialogDismissListener = new f_2(activity, 1);
        confirmDialogDismissListener.i(
            "Error occurred while processing your request. Please Try Again Later");
        confirmDialogDismissListener.s = "Ok";
        Button confirmButton = confirmDialogDismissListener.F;
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        confirmDialogDismissListener.R = new DashboardRedirectDialogListener(this);

        confirmDialogDismissListener.show();
        e.printStackTrace();
      }
    } else if ("VALIDATETRNXOTP".equalsIgnoreCase(requestTag)) {
      try {
        if (response.getBoolean("status")) {
          Toast.makeText(activity, response.getString("message"), Toast.LENGTH_LONG).show();
          // otpCode is placed into paymentDetails as the debit account. This must be done before
          // sendSecureRequest, which sends the map as it is at that moment.
          activity.paymentDetails.put("debitAccount", activity.otpCode);
          activity.paymentDetails.put("Origination", null);
          activity.paymentDetails.put("txn_option", "CUSTOMER_ACCOUNT");

          // Re-attaches the model so the PAYMENTS reply is delivered back to this activity.
          activity.otpModel.attach(activity);

          activity.presenter.sendSecureRequest("PAYMENTS", activity.requestHelper.getCBSUrl(),
              activity.paymentDetails);
        } else {
          // A rejected OTP shows a plain dialog and keeps the user on the screen to retry.
          f_2 messageDialog = new f_2(activity, 0);
          messageDialog.h(response.getString("message"));
          messageDialog.show();
        }
      } catch (JSONException e) {
        f_2 confirmDialogDismissListener = new f_2(activity, 1);
        confirmDialogDismissListener.i(
            "Error occurred while processing your request. Please Try Again Later");
        confirmDialogDismissListener.s = "Ok";
        Button confirmButton = confirmDialogDismissListener.F;
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        confirmDialogDismissListener.R = new DashboardRedirectAltDialogListener(this);

        confirmDialogDismissListener.show();
        e.printStackTrace();
      }
    } else if ("PAYMENTS".equalsIgnoreCase(requestTag)) {
      try {
        f_2 messageDialog;
        if (response.getBoolean("status")) {
          messageDialog = new f_2(activity, 2);
          messageDialog.i(response.getString("message"));
          messageDialog.s = "Ok";
          Button confirmButton = messageDialog.F;
          if (confirmButton != null) {
            confirmButton.setText("Ok");
          }
          // Only a successful payment sets a confirm action, which opens the dashboard. A failed
          // payment dialog has no callback.
          messageDialog.R = new DashBoardOpenAction(this);
        } else {
          messageDialog = new f_2(activity, 0);
          messageDialog.h(response.getString("message"));
        }
        messageDialog.show();
      } catch (JSONException e) {
        f_2 confirmDialogDismissListener = new f_2(activity, 1);
        confirmDialogDismissListener.i(
            "Error occurred while processing your request. Please Try Again Later");
        confirmDialogDismissListener.s = "Ok";
        Button confirmButton = confirmDialogDismissListener.F;
        if (confirmButton != null) {
          confirmButton.setText("Ok");
        }
        confirmDialogDismissListener.R = new DashboardNavigationDialogListener(this);

        confirmDialogDismissListener.show();
        e.printStackTrace();
      }
    }
  }

  /**
   * Network errors are not handled here. Any call throws NullPointerException.
   */
  @Override public void onError(String requestTag, v error) {
    // Always fails with a NullPointerException.
    Objects.requireNonNull(activity);
    throw null;
  }

  public UpdatedOtpResponseListener(UpdatedOtpValidation activity) {
    this.activity = activity;
  }
}
