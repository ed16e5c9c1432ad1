/*
 * Login screen. onCreate goes full-screen without a title bar, binds the agent number and password
 * fields, and attaches LoginClickListener and OpenChangePinListener, each built with this
 * activity. showAlert shows a one-off message dialog on this screen. Like FundsTransfer, it sets
 * "isServiceEnabled" in the default SharedPreferences to true in onStart and to false in onStop
 * and onDestroy. Pressing back ends the app's process.
 */
package com.telneren.awashbankAgentapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.agent.listeners.LoginClickListener;
import app.agent.listeners.OpenChangePinListener;
import app.agent.data.AgentStub;
import app.agent.data.AgentInfo;

/**
 * Login Activity.
 */

public class MainActivity extends Activity {


    public Button loginButton;

    public TextView forgotPassword;

    public EditText agentNumber, passwordField;


    public ProgressDialog progressDialog;

    public AgentStub sessionStore = new AgentStub();

    public AgentInfo sessionManager = AgentInfo.getInstance();


    /**
     * Shows a message in SweetAlertDialog, using dialog type 3.
     */
    public void showAlert(String message) {
        // A new dialog is built on every call, so repeated calls stack separate dialogs.
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back kills the app's own process instead of finishing this activity, so every activity
        // running in that process ends at once.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        loginButton = findViewById(R.id.login7);
        forgotPassword = findViewById(R.id.forget7);
        agentNumber = findViewById(R.id.agentnumber);
        passwordField = findViewById(R.id.password7);


        // The forgot-password text opens the PIN change flow through OpenChangePinListener, which
        // is given this activity.
        forgotPassword.setOnClickListener(new OpenChangePinListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void onDestroy() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is written before super.onDestroy, while the base context is still in use.
        editor.putBoolean("isServiceEnabled", false).apply();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is set before super.onStart, so it is already true when the start completes.
        editor.putBoolean("isServiceEnabled", true).apply();
        super.onStart();
    }

    @Override
    public void onStop() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isServiceEnabled", false).apply();

        super.onStop();
    }


}
