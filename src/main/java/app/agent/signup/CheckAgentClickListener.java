/*
 * Click handler on the OTP screen. It sends the phone number saved under customerphoneno to the
 * agency endpoint, with action checkagentexistance, as a JSON body and headers through ApiClient.
 * OtpResendCallback handles the reply and relaunches the screen on success.
 */
package app.agent.signup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.telneren.awashbankAgentapp.signup.SignupOtp;

import app.api.v3.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckAgentClickListener implements View.OnClickListener {
    public final SignupOtp otpActivity;
    @Override
    public final void onClick(View view) {
        SignupOtp activity = this.otpActivity;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Falls back to an empty string when no number was saved, and the request is still sent
        // with that value.
        String phoneNumber = sharedPreferences.getString("customerphoneno", "");

        JSONObject headers = new JSONObject();
        try
        {
            headers.put("Content-Type","application/json");
            // The bearer token after the scheme is left empty.
            headers.put("Authorization","Bearer ");
        } catch (JSONException e) { e.printStackTrace(); }

        JSONObject data = new JSONObject();
        try {
            data.put("action","checkagentexistance");
            // This is the same action that ValidateAgentClickListener sends, but here no smsCode
            // field is included.
            data.put("username",phoneNumber);
        } catch (JSONException e) { e.printStackTrace(); }
        ApiClient.sendRequest(
                "https://agency.bank.example:8443/supperAgency",
                data.toString(),
                headers,
                new OtpResendCallback(activity)
        );
    }

    public CheckAgentClickListener(SignupOtp otpActivity) {
        this.otpActivity = otpActivity;
    }
}
