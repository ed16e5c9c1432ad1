/*
 * Handles the reply to a device validation request made from the OTP screen. If the JSON body has
 * status true, OTP is marked verified in AgentPreferences and MainActivity replaces the OTP
 * screen. If status is false, the server's message is shown, the loader is hidden and the resend
 * button appears. Network failures, other response categories and unparsable bodies only show an
 * alert on the activity.
 */
package app.agent.signup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.signup.SignupOtp;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import app.prefs.AgentPreferences;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceValidationCallback implements ResponseCallback {

    public final SignupOtp activity;

    public DeviceValidationCallback(SignupOtp activity) {
        this.activity = activity;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(ApiResponse response) {
        try {
            JSONObject json = new JSONObject(response.body);

            // getBoolean throws JSONException when status is missing or not boolean-like, so that
            // case reaches the catch and shows Transaction Failed.
            if (json.getBoolean("status")) {
                AgentPreferences.setOtpVerified(activity,true);
                Toast.makeText(activity, "Device validation was successful.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Calling finish after startActivity removes the OTP screen, so pressing Back from
                // MainActivity does not return to it.
                activity.finish();
            } else {
                activity.timerView.setText("Please resend code by clicking the button below.");
                activity.resendButton.setVisibility(View.VISIBLE);
                activity.loaderLayout.setVisibility(View.INVISIBLE);
                // The message key must be present; otherwise getString throws into the catch after
                // the views have already been updated.
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException error) {
            activity.showAlert("Transaction Failed");
            error.printStackTrace();
        }

    }

    @Override
    public void onFailure(IOException exception) {
        activity.showAlert("Your internet connection is not stable please check and try again");
        Log.d("DELETE FAILED", exception.getMessage());
    }

    /**
     * Server, client, informational and redirect responses all show the same alert text; only the
     * log tag differs.
     */
    @Override
    public void onServerError(ApiResponse response) {
        activity.showAlert("Connection error please try again later");
        Log.d("FAILED DELETE 300", response.body);
    }

    @Override
    public void onClientError(ApiResponse response) {
        activity.showAlert("Connection error please try again later");
        Log.d("FAILED DELETE 400", response.body);
    }

    @Override
    public void onInformational(ApiResponse response) {
        activity.showAlert("Connection error please try again later");
        Log.d("DELETE FAILED 100", response.body);
    }

    @Override
    public void onRedirect(ApiResponse response) {
        activity.showAlert("Connection error please try again later");
        Log.d("FAILED DELETE 300", response.body);
    }
}
