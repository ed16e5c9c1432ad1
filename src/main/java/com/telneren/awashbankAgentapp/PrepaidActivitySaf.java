/*
 * Runs the Safaricom airtime purchase screen. It shares the mobile_prepaid layout and view ids
 * used by PrepaidActivity, but sets a different title and uses PrepaidCloseListener2,
 * PrepaidSafResponseListener and PrepaidSubmitListener2. Requests go through a SecureRequestSender
 * built around the response listener. SessionTimer.start runs in onStart and on every user
 * interaction, with this activity as the ForegroundListener whose onForeground swaps in
 * MainActivity. showMessage shows a SweetAlertDialog of type 3.
 */
package com.telneren.awashbankAgentapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.request.ResultCallback;
import app.security.RequestBuilder;
import app.request.SecureRequestSender;
import app.agent.listeners.PrepaidCloseListener2;
import app.agent.listeners.PrepaidSafResponseListener;
import app.agent.listeners.PrepaidSubmitListener2;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

/**
 * Screen for buying prepaid airtime.
 */
public class PrepaidActivitySaf extends AppCompatActivity implements ForegroundListener {

    public EditText mobileNumberField;
    public EditText amountField;
    public Button submitButton;

    public SecureRequestSender presenter;
    public String logTag = "PrepaidActivity";
    public ResultCallback airtimeService = null;
    /**
     * Taken from AgentInfo.getInstance() at construction time, ahead of onCreate.
     */
    public AgentInfo sessionManager = AgentInfo.getInstance();

    public final Placeholder gateway = new Placeholder();
    public RequestBuilder requestBuilder = new RequestBuilder();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_prepaid);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar_prepaid);

        // The visible title comes from this TextView; setTitle("") after setSupportActionBar keeps
        // the action bar title blank.
        TextView textView = (TextView) findViewById(R.id.txt_toolbar_title);
        textView.setText("Buy Safaricom Airtime");

        setSupportActionBar(toolbar);
        setTitle("");


        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        toolbar.setNavigationOnClickListener(new PrepaidCloseListener2(this));

        // Set before the sender is built, because SecureRequestSender takes the callback's value
        // at construction and would otherwise get null.
        airtimeService = new PrepaidSafResponseListener(this);
        presenter = new SecureRequestSender(airtimeService, this);

        mobileNumberField = findViewById(R.id.et_mobile_number);
        amountField = findViewById(R.id.et_prepaid_amount_amount);

        submitButton = findViewById(R.id.btn_submit_prepaid);

        // PrepaidSubmitListener2 gets the activity, giving it the mobile number and amount fields
        // and presenter through public fields.
        submitButton.setOnClickListener(new PrepaidSubmitListener2(this));



    }

    public void showMessage(String message) {

        SweetAlertDialog mdg = new SweetAlertDialog(this, 3);

            mdg.setContentText(message);
            mdg.show();
        }

    @Override
    public void onForeground() {
        Intent i = new Intent(PrepaidActivitySaf.this,
                MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity serves as both the context and the listener passed to the timer.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Restart the inactivity timer on every interaction
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }

    @Override
    public void onPause() {
        // Logging only; the timer is left as it is on pause and resume.
        super.onPause();
        Log.e("TIMERS", "onPause()");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS", "onResume()");
    }
}
