/*
 * Runs the agent login when the login button is tapped. It validates the agent number and PIN
 * fields, confirms connectivity with a single ping, and records the device's Android ID on the
 * session manager and the agent number in default shared preferences. It then shows a
 * non-cancelable spinner and posts a login request through ApiClient. The progress dialog is
 * stored on the activity so that code outside this method can reach it. The reply goes to a
 * LoginResponseListener built with the activity and the agent number.
 */
package app.agent.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.api.v3.ApiClient;

import com.telneren.awashbankAgentapp.MainActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class LoginClickListener implements View.OnClickListener {
   public final MainActivity activity;
   
   public LoginClickListener(final MainActivity activity) { this.activity = activity; }
   
   @Override public final void onClick(View view) {
      String agentNumber = activity.agentNumber.getText().toString();
      String password = activity.passwordField.getText().toString();
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
            activity.getBaseContext());
      // Only the first empty field gets an error. If both are empty, only the agent number is
      // flagged, and no request is made.
      if (TextUtils.isEmpty(agentNumber)) {
         activity.agentNumber.setError("Agent Number Must Be Provided");
      } else if (TextUtils.isEmpty(password)) {
         activity.passwordField.setError("Agent Pin Must Be Provided");
      } else {
         boolean online = false;
         NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
               .getActiveNetworkInfo();
         // an active network only counts when a ping actually gets through
         if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            Runtime runtime = Runtime.getRuntime();
            try {
               // Sends one ping to the host named by the agent.pingHost system property, or to a
               // fixed default. Only exit status 0 counts as online; any other status or an
               // exception blocks the login.
               online = runtime.exec("/system/bin/ping -c 1 " + System.getProperty("agent.pingHost", "8.8.8.8")).waitFor() == 0;
            } catch (IOException | InterruptedException e) {
               e.printStackTrace();
               online = false;
            }
         }
         
         if (!online) {
            // After the connection warning the method returns before anything is saved or sent.
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
            dialog.setContentText("Your internet connection is not stable please check and try again");
            dialog.show();
            return;
         }
         
         String imeiString = Settings.Secure.getString(activity.getContentResolver(), "android_id");
         // The Android ID is upper-cased before being stored as the session's agentAddress.
         activity.sessionManager.agentAddress = imeiString.toUpperCase();
         PreferenceManager.getDefaultSharedPreferences(activity).edit()
                          .putString("agent_number", agentNumber).apply();
         preferences.edit().putBoolean("isServiceEnabled", true).apply();
         if (preferences.getBoolean("isServiceEnabled", true)) {
            JSONObject data = new JSONObject();
            try {
               // A JSONException here is only logged, so the request would still go out with
               // whatever fields were set.
               data.put("action", "login");
               data.put("agentId", agentNumber);
               data.put("password", password);
            } catch (JSONException e) {
               e.printStackTrace();
            }
      
            JSONObject header = new JSONObject();
            try {
               header.put("Content-Type", "application/json");
               header.put("Authorization", "Bearer " + "");
            } catch (JSONException e) {
               e.printStackTrace();
            }
      
            // The dialog is built on the clicked view's context and made non-cancelable right
            // after showing, so the user cannot back out while the request is in flight.
            activity.progressDialog = new ProgressDialog(view.getContext());
            activity.progressDialog.setMessage("Loading...");
            activity.progressDialog.setTitle("Submitting your request...");
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.show();
            activity.progressDialog.setCancelable(false);
      
            // The body goes as a JSON string with the header object passed separately.
            // LoginResponseListener receives the agent number as read at click time, so later
            // edits to the field do not reach it.
            ApiClient.sendRequest("https://agency.bank.example:8443/supperAgency",
                                  data.toString(),
                                  header,
                                  new LoginResponseListener(activity, agentNumber));
         }
         
      }
   }
}
