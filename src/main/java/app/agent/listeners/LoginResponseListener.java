/*
 * Handles the login call's result for the main screen. Every outcome except a parsed success shows
 * an error alert and dismisses the screen's progress dialog. When status is true, the agent
 * details are saved to default shared preferences, and the token, language, branch and several
 * JSON lists are put on the screen's session object. The dashboard then replaces the login screen.
 * Any other status either sends a first login to the change PIN screen or shows the server's
 * message.
 */
package app.agent.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import app.agent.data.AgentInfo;
import com.telneren.awashbankAgentapp.ChangePin;
import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.MainActivity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginResponseListener implements ResponseCallback {
    public final MainActivity activity;
    /**
     * The typed user name, saved as pref_fsanos_name only on the first-login path.
     */
    public final String userName;

    public LoginResponseListener(MainActivity context, String name) {
        activity = context;
        userName = name;
    }

    @Override
    public void onRedirect(ApiResponse response) {
        activity.showAlert("Error occurred while processing your login request please try again");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onInformational(ApiResponse response) {
        activity.showAlert("Error occurred. Please Try Again Later");
        Log.d("DELETE FAILED 100", response.body);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        String authToken;
        String accountNo;
        String fsaNo;
        String branchCode;
        String branchName;
        String imei;
        String agentCategory;
        String parentAgentId;
        String virtualAcccount;
        String mobileNo;
        String agentName;
        String serviceCode;

        // Dismissed before parsing, so a parse failure leaves no spinner; the catch below shows
        // the error alert.
        activity.progressDialog.dismiss();
        try {
            // response.body must be a JSON object. Anything else throws and reaches the catch,
            // which shows the alert.
            JSONObject jsonObject = new JSONObject(response.body);
            String status = jsonObject.getString("status");
            if (status.equalsIgnoreCase("true")) {
                // Every field read from here through the lists below is fetched before the first
                // preference write, so if any one is missing, nothing is saved.
                imei = jsonObject.getJSONObject("agentDetails").getString("ACCOUNT");
                fsaNo = jsonObject.getJSONObject("agentDetails").getString("FSANO");
                branchCode = jsonObject.getJSONObject("agentDetails").getString("BRANCHCODE");
                branchName = jsonObject.getJSONObject("agentDetails").getString("BRANCH");
                accountNo = jsonObject.getJSONObject("agentDetails").getString("QRCODE");
                agentCategory = jsonObject.getJSONObject("agentDetails").getString("AGENT_CATEGORY");
                parentAgentId = jsonObject.getJSONObject("agentDetails").getString("PARENTAGENT");
                virtualAcccount = jsonObject.getJSONObject("agentDetails").getString("VIRTUAL_ACCOUNT");
                mobileNo = jsonObject.getJSONObject("agentDetails").getString("MOBILE");
                agentName = jsonObject.getJSONObject("agentDetails").getString("AGENTNAMES");

                JSONObject der = jsonObject.getJSONObject("derash");
                JSONArray branchList = der.getJSONArray("billers");
                JSONArray regionList = der.getJSONArray("providers");
                JSONArray agentList = jsonObject.getJSONArray("partnersList");
                JSONArray etswitchBillers = jsonObject.getJSONArray("etswitchBillers");
                JSONArray stateList = jsonObject.getJSONArray("intapsBillers");

                // Each value is applied in its own edit. The ACCOUNT value goes under
                // pref_floataccount, QRCODE goes under pref_qr, and the partners list is stored as
                // its JSON text.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_floataccount", imei).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_fsanos_name", fsaNo).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_brachcode", branchCode).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_branch", branchName).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_qr", accountNo).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("category", agentCategory).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("parentAgent", parentAgentId).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("virtualAccount", virtualAcccount).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("mobile", mobileNo).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_agentname", agentName).apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_partners", agentList.toString()).apply();

                // token, airlines and banks are read after the preferences are written. If one is
                // missing, the details stay saved, the session may be only partly filled, and the
                // dashboard is not started.
                authToken = jsonObject.getString("token");
                activity.sessionManager.authToken = authToken;
                activity.sessionManager.serviceList = jsonObject.getJSONArray("airlines");

                AgentInfo info = activity.sessionManager;
                // Language is reset to en on every successful login, and the session branch is set
                // to the BRANCHCODE value.
                String language = "en";
                info.language = language;
                serviceCode = branchCode;
                info.branch = serviceCode;

                activity.sessionManager.branchList = branchList;
                activity.sessionManager.agentList = jsonObject.getJSONArray("banks");
                activity.sessionManager.regionList = regionList;
                activity.sessionManager.etswitchBillers = etswitchBillers;
                activity.sessionManager.customerList = stateList;

                // The login screen is finished after the dashboard starts, so Back from the
                // dashboard does not return to it.
                Intent loginIntent = new Intent(activity, DashBoard.class);
                activity.startActivity(loginIntent);
                activity.finish();
            } else {
                // A first login is recognised only when the response has isfirstlogin equal to
                // true, ignoring case. Any other failed status shows the server message, and a
                // missing message throws into the catch.
                if (jsonObject.has("isfirstlogin")
                        && jsonObject.getString("isfirstlogin").equalsIgnoreCase("true")) {

                    String name = userName;
                    // Saved under the same key that a successful login fills from FSANO.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_fsanos_name", name).apply();

                    Intent changePinIntent = new Intent(activity, ChangePin.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // The login screen is finished before the change PIN screen starts, with
                    // CLEAR_TOP and NEW_TASK set on the intent.
                    activity.finish();
                    changePinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    changePinIntent.addFlags(0x8000);
                    activity.startActivity(changePinIntent);

                } else {
                    activity.showAlert(jsonObject.getString("message"));
                }
            }

        } catch (Exception e) {
            // Any exception is logged and the user sees the error alert.
            Log.d("Error Response", e.getMessage());
            activity.showAlert("Error occurred while processing your login request please try again");
            e.printStackTrace();
        }
    }

    /**
     * Server and client error statuses get the same alert as a redirect, and the response body is
     * not read.
     */
    @Override
    public void onServerError(ApiResponse response) {
        activity.showAlert("Error occurred while processing your login request please try again");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onClientError(ApiResponse response) {
        activity.showAlert("Error occurred while processing your login request please try again");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(IOException exception) {
        activity.showAlert("Error occurred while processing your login request please try again11");

        // String.valueOf turns a missing exception message into the text null before it is logged.
        Log.d("DELETE FAILED", String.valueOf(exception.getMessage()));

        activity.progressDialog.dismiss();
    }
}
