/*
 * Click handler on the phone number screen. It checks the length of the entered agent number, then
 * sends it to the agency endpoint together with the smsCode captured at construction. Before
 * sending, it opens a non-cancellable progress dialog on the activity and hands the activity and
 * number to LoginValidationCallback, which dismisses that dialog when the reply arrives.
 */
package app.agent.signup;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.signup.SignupPhoneNumberActivity;

import app.api.v3.ApiClient;
import common.util.AppUtils;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidateAgentClickListener implements View.OnClickListener {
    public final SignupPhoneNumberActivity activity;
    /**
     * Fixed when the listener is created, so every click sends the same code.
     */
    public final String smsCode;
    @Override
    public final void onClick(View view) {
        String code = this.smsCode;
        SignupPhoneNumberActivity signup = activity;
        String phoneNumber = AppUtils.getText(signup.mobileNumber);

        // Only an entry of exactly seven characters is sent. For example, 1234567 passes, while
        // 123456 or 12345678 shows the alert and sends nothing. The characters are not checked to
        // be digits.
        if(phoneNumber.length() == 7) {

            JSONObject headers = new JSONObject();
            try {
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer ");
            } catch (JSONException e) { e.printStackTrace(); }
            JSONObject data = new JSONObject();
            try {
                data.put("action", "checkagentexistance");
                data.put("smsCode", code);
                data.put("username", phoneNumber);
            } catch (JSONException e) { e.printStackTrace(); }
            SweetAlertDialog pDialog = new SweetAlertDialog(signup, 5);
            // Stored on the activity before sendRequest because LoginValidationCallback dismisses
            // activity.progressDialog in every outcome.
            signup.progressDialog = pDialog;
            ProgressHelper config = pDialog.getProgressHelper();
            config.setBarColor(Color.parseColor("#A5DC86"));
            signup.progressDialog.setTitleText("Validating Agent...");
            // Not cancellable, so the user cannot close the dialog while the request is pending.
            signup.progressDialog.setCancelable(false);
            signup.progressDialog.show();
            ApiClient.sendRequest(
                    "https://agency.bank.example:8443/supperAgency",
                    data.toString(),
                    headers,
                    new LoginValidationCallback(signup, phoneNumber)
            );
        } else
            signup.showAlert("Enter a valid Agent number.");
    }
    public ValidateAgentClickListener(SignupPhoneNumberActivity activity, String smsCode) {
        this.activity = activity;
        this.smsCode = smsCode;
    }
}
