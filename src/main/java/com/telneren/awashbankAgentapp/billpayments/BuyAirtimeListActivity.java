/*
 * Shows a two-card menu for prepaid airtime, with each card and the back image handled by a
 * listener object that receives this activity. Like the bill list, it calls SessionTimer.start in
 * onStart and on every user interaction. When onForeground is called, it starts MainActivity with
 * a plain intent and leaves this screen in the back stack.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import common.SessionTimer;

import app.agent.session.ForegroundListener;
import app.billpayments.listeners.BuyAirtimeFinishListener;
import app.billpayments.listeners.OpenPrepaidClickListener;
import app.billpayments.listeners.OpenPrepaidSafClickListener;

public class BuyAirtimeListActivity extends AppCompatActivity implements ForegroundListener {


    public CardView safPrePaidCard, ethiotelPrePaidCard;
    public ImageView backButton;

    /**
     * Starts MainActivity without finishing this activity, so this screen stays in the back stack
     * under it.
     */
    @Override
    public void onForeground() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_airtime_list);

        safPrePaidCard = findViewById(R.id.safPrePaid);
        ethiotelPrePaidCard = findViewById(R.id.ethiotelPrePaid);
        backButton = findViewById(R.id.backBillList);

        // The ids are looked up in activity_buy_airtime_list; backBillList is that layout's back
        // image, even though the bill list uses the same id name.
        backButton.setOnClickListener(new BuyAirtimeFinishListener(this));
        safPrePaidCard.setOnClickListener(new OpenPrepaidSafClickListener(this));
        ethiotelPrePaidCard.setOnClickListener(new OpenPrepaidClickListener(this));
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

    //start timer
    public void onStart() {
        super.onStart();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    /**
     * Passes the same arguments as onStart, so each interaction calls SessionTimer.start again.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
