/*
 * Processes the reply to the agent validation request sent by ValidateAgentClickListener. Every
 * outcome dismisses the progress dialog that the listener opened, so that dialog must exist before
 * the request goes out. On success, the body is read as JSON. If enforceotp is true, the handler
 * saves the phone number, clears the first-login flag, marks OTP verified and goes straight to
 * MainActivity. Otherwise, if status is true, it does the same saving with OTP unverified and
 * opens SignupOtp with the server's otp number in the extras.
 */
package app.agent.signup;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.signup.SignupOtp;
import com.telneren.awashbankAgentapp.signup.SignupPhoneNumberActivity;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import app.prefs.AgentPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginValidationCallback implements ResponseCallback {

    public final SignupPhoneNumberActivity activity;
    public final String username;


    public LoginValidationCallback(SignupPhoneNumberActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onSuccess(ApiResponse resp) {
        // The dialog is dismissed first so it closes even if parsing fails below.
        activity.progressDialog.dismiss();
        String response = resp.body;
        JSONObject obj=null;
        try {
            obj = new JSONObject(response);

            // Stores the raw enforceotp value, whatever its JSON type, before testing it. If the
            // key is missing, get throws and only the catch runs.
            activity.cachedHash =obj.get("enforceotp");

            // getBoolean accepts a JSON boolean or the strings true or false in any letter case.
            if(obj.getBoolean("enforceotp") ){
                AgentPreferences.setCustomerPhoneNo(activity,username);
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isfirstLogin",false).apply();
                AgentPreferences.setOtpVerified(activity,true);
                Toast.makeText(activity, "Device validation was successful.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();

            }
            else if(obj.getBoolean("status")){
                    AgentPreferences.setCustomerPhoneNo(activity,username);
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isfirstLogin",false).apply();
                    AgentPreferences.setOtpVerified(activity,false);
                    Toast.makeText(activity, "Device validation was successful.", Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    // getInt throws if otp is missing or not numeric. By then the number and flags
                    // are already saved, so the catch runs and SignupOtp is not opened.
                    bundle.putInt("OTP", obj.getInt("otp"));
                    Intent intent2 = new Intent(activity, SignupOtp.class);
                    intent2.putExtras(bundle);
                    // Unlike the enforceotp branch, the phone screen is not finished here, so
                    // pressing Back returns to it.
                    activity.startActivity(intent2);
            }



        } catch (JSONException e) {
            // obj is non-null only when the body parsed but a later lookup failed. In that case
            // the server's message is shown in a dialog; if message is also missing, the error is
            // only printed.
            try {
               // the body may not have been valid JSON at all
               if (obj != null) {
                   SweetAlertDialog errorDialog = new SweetAlertDialog(activity, 3);
                   errorDialog.setTitleText(obj.getString("message"));
                   errorDialog.show();
               }
            } catch (JSONException ex) {ex.printStackTrace();}
            e.printStackTrace();
        }
    }



    /**
     * Every non-success outcome shows the same Transaction Failed alert and then dismisses the
     * dialog.
     */
    @Override
    public void onClientError(ApiResponse response) {
        activity.showAlert("Transaction Failed");
        Log.d("FAILED DELETE 400", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onServerError(ApiResponse response) {
        activity.showAlert("Transaction Failed");
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }



    @Override
    public void onFailure(IOException exception) {
        activity.showAlert("Transaction Failed");
        Log.d("DELETE FAILED", exception.getMessage());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onInformational(ApiResponse response) {
        activity.showAlert("Transaction Failed");
        Log.d("DELETE FAILED 100", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onRedirect(ApiResponse response) {
        activity.showAlert("Transaction Failed");
        Log.d("FAILED DELETE 300", response.body);
        activity.progressDialog.dismiss();
    }
}
