package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import org.json.JSONException;
import org.json.JSONObject;

import ui.alert.dialog.MessageDialog;

/**
 * Dialog action that sends the entered OTP for server validation once the user confirms.
 */
public final class OtpSubmitDialogListener implements MessageDialog.DialogCallback {
  public final UpdatedOtpValidation.Owner owner;
  public final String otp;
  public OtpSubmitDialogListener(UpdatedOtpValidation.Owner owner, String otp) {
    this.owner = owner;
    this.otp = otp;
  }

  @Override
  public final void onAction(MessageDialog messageDialog) {
    UpdatedOtpValidation.Owner owner = this.owner;
    String otp = this.otp;
    messageDialog.dismissDialog(false);

    JSONObject requestObject = new JSONObject();
    try {
      requestObject.put("action", "validateTransactionOtp");
      requestObject.put("otp", otp);
      requestObject.put("customerPhoneNumber", owner.validation.customerPhoneNumber);
      // The debit branch is a fixed value here, not the agent's own branch.
      requestObject.put("debitbranch", "00001001");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    UpdatedOtpValidation validation = owner.validation;
    // The loader is shown before the request so the response handler can hide it.
    validation.loader.show(validation);

    validation = owner.validation;
    validation.presenter.sendSecureRequest("VALIDATETRNXOTP",
        "https://agency.example:8443/supperAgency", requestObject);
  }
}
