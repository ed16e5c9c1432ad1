/*
 * Submits an entered OTP for validation once the user confirms a dialog. It dismisses the dialog
 * and builds a validateTransactionOtp request holding the OTP, the owner's lastOtp as
 * customerPhoneNumber, and a fixed debit branch. It then shows the owner's loader and sends the
 * request through the owner's presenter under the VALIDATETRNXOTP tag.
 */
package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class OtpSubmitDialogListener implements SweetAlertDialog.OnSweetClickListener {
  public final UpdatedOtpValidation owner;
  public final String otp;
  public OtpSubmitDialogListener(UpdatedOtpValidation owner, String otp) {
    this.owner = owner;
    this.otp = otp;
  }

  @Override
  public final void onClick(SweetAlertDialog messageDialog) {
    UpdatedOtpValidation owner = this.owner;
    String otp = this.otp;
    messageDialog.dismissWithAnimation();

    JSONObject requestObject = new JSONObject();
    try {
      requestObject.put("action", "validateTransactionOtp");
      requestObject.put("otp", otp);
      // The owner's lastOtp value fills the customerPhoneNumber field as it stands.
      requestObject.put("customerPhoneNumber", owner.lastOtp);
      requestObject.put("debitbranch", "00001001");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    UpdatedOtpValidation validation = owner;
    // The loader is shown before sending, so it covers the wait for the reply.
    validation.dialogHelper.showLoader(validation);

    validation = owner;
    validation.presenter.sendSecureRequest("VALIDATETRNXOTP",
        "https://agency.example:8443/supperAgency", requestObject);
  }
}
