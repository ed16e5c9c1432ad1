/*
 * Menu screen that shows a name line and opens a service when one of six cards is tapped. It sends
 * no request and keeps no payment state. Each card, and the back arrow, gets its own listener
 * built around this activity. SessionTimer is started on start and again on each interaction.
 */
package com.telneren.awashbankAgentapp.dstv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.dstv.OpenPayCurrentPackageListener;
import app.dstv.OpenAddPackageListener;
import app.dstv.OpenChangePackageListener;
import app.dstv.OpenBoxOfficeListener;
import app.dstv.ListServicesPvrClickListener;
import app.dstv.ListServicesCustomClickListener;
import app.dstv.ListServicesCloseClickListener;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

public class DstvListServices
        extends AppCompatActivity
        implements ForegroundListener {

    /**
     * Shared agent record. Only agentEmail is read, once, in onCreate.
     */
    public AgentInfo customerInfo = AgentInfo.getInstance();

    /* Declare XML views */
    public CardView pvrCard;
    public CardView customPaymentCard;
    public CardView boxOfficeCard;
    public CardView addPackageCard;
    public CardView changePackageCard;
    public CardView payCurrentCard;
    public TextView customerNameView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Set first, because every findViewById below returns null until a layout exists.
        setContentView(R.layout.activity_dstv_list_services);

        // Setting up the textview
        customerNameView = this.findViewById(R.id.customerNamesHolder);
        backButton = findViewById(R.id.backDstvList);

        // Show the customer's name
        customerNameView.setText("Customer Name:".concat(customerInfo.agentEmail));

        //close the activity
        backButton.setOnClickListener(new ListServicesCloseClickListener(this));

        // Locating the options for Dstv services
        addPackageCard = findViewById(R.id.AddPackage);
        pvrCard = findViewById(R.id.pvrCard);
        boxOfficeCard = findViewById(R.id.BoxOfficeCard);
        customPaymentCard = findViewById(R.id.customePayment);
        changePackageCard = findViewById(R.id.changePackage);
        payCurrentCard = findViewById(R.id.Paycurrentpackage);


        //Attaching the click listener for each card
        payCurrentCard.setOnClickListener(new OpenPayCurrentPackageListener(this));
        changePackageCard.setOnClickListener(new OpenChangePackageListener(this));
        customPaymentCard.setOnClickListener(new ListServicesCustomClickListener(this));
        boxOfficeCard.setOnClickListener(new OpenBoxOfficeListener(this));
        pvrCard.setOnClickListener(new ListServicesPvrClickListener(this));
        addPackageCard.setOnClickListener(new OpenAddPackageListener(this));
    }

    @Override
    public void onForeground() {
        // Used as the ForegroundListener handed to SessionTimer.start. It opens MainActivity and
        // finishes this menu.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS","onPause()");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS","onResume()");
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event calls SessionTimer.start again.
        SessionTimer.start(this, this);
        Log.e("TIMERS","User interacting with screen");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Also starts the timer in onStart, so it runs before any tap.
        SessionTimer.start(this, this);
        Log.e("TIMERS","OnStart () &&& Starting timer");
    }
}
