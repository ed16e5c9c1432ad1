/*
 * Money-receive fulfilment screen. onCreate binds the receiver mobile, transaction code, remit
 * amount and customer mobile fields, and hands the confirm button to FulfillmentSubmitClick built
 * with this activity. FulfillmentResponseListener is created first and passed into
 * SecureRequestSender, so server replies come back through it. showConfirmDialog shows a message
 * in a non-cancelable dialog that FulfillmentDismissClick closes from its okay view.
 * SessionTimer.start runs on onStart and on every user interaction, and onForeground opens the
 * login screen.
 */
package com.telneren.awashbankAgentapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.agent.listeners.FulfillmentCloseClick;
import app.agent.listeners.FulfillmentDismissClick;
import app.agent.listeners.FulfillmentSubmitClick;
import app.agent.listeners.FulfillmentResponseListener;
import app.agent.session.ForegroundListener;
import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.security.RequestBuilder;

/**
 * Money receive fulfillment.
 */

public class MoneyRecieveFullfilment extends AppCompatActivity implements ForegroundListener {

    public static final int defaultCode = 0;
    public String tag = MoneyRecieveFullfilment.class.getSimpleName();

    public SecureRequestSender presenter;
    /**
     * Null until onCreate, which must set it before presenter is constructed.
     */
    public ResultCallback view = null;

    public final Placeholder gateway = new Placeholder();
    public Button confirmButton;

    public RequestBuilder dialogHelper = new RequestBuilder();

    /**
     * All four fields are looked up in onCreate and are null before then.
     */
    public EditText receiverMobileField, trnxCodeField, remitAmountField, customerMobileField;


    /**
     * Overwritten by each showConfirmDialog call with the newest dialog's views.
     */
    public TextView confirmText;
    public TextView okayView;

    public AgentInfo sessionManager = AgentInfo.getInstance();


    public void showConfirmDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.activity_confirm, null);
        confirmText = dialogView.findViewById(R.id.confirm);
        okayView = dialogView.findViewById(R.id.okay);
        confirmText.setText(message);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        // Back presses and outside touches cannot close the dialog, so okayView is the only way
        // out.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        okayView.setOnClickListener(new FulfillmentDismissClick(alertDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_recieve_fullfilment);

        // This must precede the next line, because SecureRequestSender receives the callback in
        // its constructor.
        view = new FulfillmentResponseListener(this);
        presenter = new SecureRequestSender(view, this);

        Toolbar toolbar = findViewById(R.id.wallet_toolbar);
        setSupportActionBar(toolbar);
        setTitle("MONEY RECEIVE");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        // The up arrow goes through FulfillmentCloseClick, not default up navigation.
        toolbar.setNavigationOnClickListener(new FulfillmentCloseClick(this));

        receiverMobileField = findViewById(R.id.receiver_mobile);
        trnxCodeField = findViewById(R.id.trnx_code);
        customerMobileField = findViewById(R.id.customerMobile);
        confirmButton = findViewById(R.id.confirmfullfilment);
        remitAmountField = findViewById(R.id.remit_amount);

        confirmButton.setOnClickListener(new FulfillmentSubmitClick(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is given as both the context and the ForegroundListener for the timer.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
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

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Called for each key, touch or trackball event, so the timer is started again on every
        // interaction.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }


    @Override
    public void onForeground() {
        // The login screen is opened on top, and this activity is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
