/*
 * Receives SMS Retriever broadcasts for the signup OTP screen. On status 0 it takes the last
 * standalone four-digit number in the message and spreads the digits over the four fields of
 * SignupOtp. It then shows the loader, hides the timer and posts a validateagentOtp request with
 * the saved phone number through ApiClient, whose reply goes to DeviceValidationCallback. On
 * status 15 it shows a timeout toast and the resend button. otpListener must be a SignupOtp
 * because every use casts it; when it is null nothing is done, and other status codes are ignored.
 */
package com.telneren.awashbankAgentapp.signup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;

import common.util.AppUtils;

import app.agent.signup.DeviceValidationCallback;
import app.agent.signup.SignupCallback;
import app.api.v3.ApiClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public SignupCallback otpListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with other actions are ignored; for this action, the extras must hold a
        // Status under EXTRA_STATUS, because it is read without a null check.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            switch (status.getStatusCode()) {
                case 0:
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    AppUtils.logValue("onReceive: failure ", message, "SmsBroadcastReceiver");
                    if (otpListener != null) {
                        String receivedOtp = "";
                        // \b on both sides rejects digits inside longer numbers: in "ref 123456,
                        // code 4821" only 4821 matches, and with "1234 then 5678" the loop below
                        // leaves 5678.
                        Pattern pattern = Pattern.compile("\\b\\d{4}\\b");
                        //keep the last four-digit match in the message
                        Matcher matcher = pattern.matcher(message);
                        while (matcher.find()){
                            receivedOtp = matcher.group(0);
                        }
                        // An SMS without a four-digit code is not the OTP, so nothing is filled in or sent.
                        if (receivedOtp.isEmpty()) {
                            // break leaves the switch, so the fields, loader and request below are
                            // skipped entirely.
                            break;
                        }


                        //distribute the chunks of OTP received to four EditText: 1-four
                        String[] allocated = receivedOtp.split("");
                        ((SignupOtp) otpListener).one.setText(allocated[0]);
                        ((SignupOtp) otpListener).two.setText(allocated[1]);
                        ((SignupOtp) otpListener).three.setText(allocated[2]);
                        ((SignupOtp) otpListener).four.setText(allocated[3]);

                        // Parses the four-digit code found above; the result
                        // is otherwise unused.
                        int mOtp = Integer.parseInt(receivedOtp);

                        ((SignupOtp) otpListener).loaderLayout.setVisibility(View.VISIBLE);
                        ((SignupOtp) otpListener).timerView.setVisibility(View.GONE);
                        // The phone number is read from the default SharedPreferences under
                        // customerphoneno; when absent it falls back to an empty string and the
                        // request is still sent.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((SignupOtp) otpListener);
                        String customerNumber = preferences.getString("customerphoneno","");

                        // Headers are built as a separate JSON object and passed to ApiClient
                        // apart from the body string.
                        JSONObject header = new JSONObject();
                        try {
                            header.put("Content-Type", "application/json");
                            header.put("Authorization", "Bearer ");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A JSONException here is only printed, and the request is still sent with
                        // whatever fields were already added.
                        JSONObject request = new JSONObject();
                        try {
                            request.put("action", "validateagentOtp");
                            request.put("mobileNumber", customerNumber);
                            request.put("otp", receivedOtp);
                            System.out.println("otpValidation---"+request);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply is passed to a DeviceValidationCallback built around the same
                        // SignupOtp screen.
                        ApiClient.sendRequest(
                                "https://agency.bank.example:8443/supperAgency",
                                request.toString(),
                                header,
                                new DeviceValidationCallback((SignupOtp) otpListener));
                    }
                    break;
                // Handled as the timeout that the toast names; the resend button is shown so that
                // a new code can be requested.
                case 15:
                    Log.d("SmsBroadcastReceiver", "onReceive: failure");
                    if (otpListener != null) {
                        Toast.makeText((SignupOtp) otpListener, "Time out, Please resend code by clicking the button.", Toast.LENGTH_LONG).show();
                        ((SignupOtp) otpListener).resendButton .setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    }
}
