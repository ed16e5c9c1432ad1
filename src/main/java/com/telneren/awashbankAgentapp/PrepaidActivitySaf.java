package com.telneren.awashbankAgentapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.b.c.h_2;

import c.a.a.c_2;
import c.a.a.f_2;

import app.request.ResultCallback;
import app.agent.listeners.builder.RequestBuilder;
import app.request.SecureRequestSender;
import app.agent.listeners.SafPrepaidCloseListener;
import app.agent.listeners.PrepaidSafResponseListener;
import app.agent.listeners.SafPrepaidSubmitListener;
import app.agent.listeners.util.TimerHelper;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

/**
 * Screen for buying prepaid airtime.
 */
public class PrepaidActivitySaf extends h_2 implements ForegroundListener {

    public EditText mobileNumberField;
    public EditText amountField;
    public Button submitButton;

    public SecureRequestSender presenter;
    /**
     * Same tag as PrepaidActivity, so log lines from the two screens look identical.
     */
    public String logTag = "PrepaidActivity";
    public ResultCallback airtimeService = null;
    public AgentInfo sessionManager = AgentInfo.getInstance();

    public final TimerHelper timerHelper = new TimerHelper();
    public RequestBuilder requestBuilder = new RequestBuilder();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_prepaid);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar_prepaid);

        TextView textView = (TextView) findViewById(R.id.txt_toolbar_title);
        textView.setText("Buy Safaricom Airtime");

        C(toolbar);
        setTitle("");


        C(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        toolbar.setNavigationOnClickListener(new SafPrepaidCloseListener(this));

        // Built before the sender, which takes it as its result callback.
        airtimeService = new PrepaidSafResponseListener(this);
        presenter = new SecureRequestSender(airtimeService, this);

        mobileNumberField = findViewById(R.id.et_mobile_number);
        amountField = findViewById(R.id.et_prepaid_amount_amount);

        submitButton = findViewById(R.id.btn_submit_prepaid);

        // Uses the Safaricom submit listener; the fields it reads come from the same layout as the
        // Ethiotel screen.
        submitButton.setOnClickListener(new SafPrepaidSubmitListener(this));



    }

    public void showMessage(String message) {

        f_2 mdg = new f_2(this, 3);

            mdg.h(message);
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
        // Restarts the timer each time the screen becomes visible.
        c_2.f(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Restart the inactivity timer on every interaction
        c_2.f(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS", "onPause()");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS", "onResume()");
    }
}
