/*
 * Shows the main bill-payment menu, where each of the fourteen cards and the back image gets its
 * own listener object that receives this activity, so each biller's navigation lives in those
 * listeners. The activity implements ForegroundListener and passes itself to SessionTimer.start,
 * both when it becomes visible and on every user interaction. Its onForeground callback opens
 * MainActivity through AppUtils.openActivity. The pause and resume overrides only log.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import common.SessionTimer;
import common.util.AppUtils;

import app.agent.session.ForegroundListener;
import app.billpayments.listeners.BillPaymentsListDerashClickListener;
import app.billpayments.listeners.BillPaymentsListUnicashClickListener;
import app.billpayments.listeners.BillPaymentsTrafficPenaltyClickListener;
import app.billpayments.listeners.BillPaymentsWeeBirrClickListener;
import app.billpayments.listeners.BuyAirtimeClickListener;
import app.billpayments.listeners.CanalPlusOpenListener;
import app.billpayments.listeners.FinishBillListListener;
import app.billpayments.listeners.OpenAirTicketsClick;
import app.billpayments.listeners.OpenDstvDetailsClickListener;
import app.billpayments.listeners.OpenIntapsBillsClick;
import app.billpayments.listeners.OpenP2bP2gBillsClick;
import app.billpayments.listeners.OpenPostPaidBillClick;
import app.billpayments.listeners.OpenSchoolFeesListener;
import app.billpayments.listeners.OtherBillersOpenListener;
import app.billpayments.listeners.SafaricomMainPostPaidOpenListener;

/**
 * Implementing ForegroundListener lets this activity be handed to SessionTimer.start as the object
 * whose onForeground is called.
 */
public class BillPaymentsList extends AppCompatActivity implements ForegroundListener {

    /**
     * Every card declared here and on the next line gets a click listener in onCreate.
     */
    public CardView dstvCard, prepaidCard, postPaidCard, derashCard, schoolFeesCard, airTicketCard, etSwitchCard,
            trafficPenaltyCard, canalPlusCard, unicashCard, genericBillersCard, weeBirrCard, safPostpaidCard;
    public CardView intapsCard;
    public ImageView backButton;

    /**
     * Opens MainActivity through the shared helper. This activity is not finished here, whereas
     * CanalPlusConfirmation finishes itself in the same callback.
     */
    @Override
    public void onForeground() {
        AppUtils.openActivity(this, MainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payments_list);

        // Each id must exist in activity_bill_payments_list; otherwise findViewById returns null,
        // and setting its listener below throws.
        dstvCard = findViewById(R.id.DstvPayments);
        prepaidCard = findViewById(R.id.PrepaidCard);
        postPaidCard = findViewById(R.id.PostPaidPayment);
        derashCard = findViewById(R.id.Derash);
        schoolFeesCard = findViewById(R.id.SchoolFees);
        airTicketCard = findViewById(R.id.AirTicketPayment);
        etSwitchCard = findViewById(R.id.EtswitchBills);
        intapsCard = findViewById(R.id.IntapsBills);
        trafficPenaltyCard = findViewById(R.id.TrafficPenaltyPayments);
        canalPlusCard = findViewById(R.id.canalPlus);
        unicashCard = findViewById(R.id.UnicashBillPayment);
        genericBillersCard = findViewById(R.id.GenericBillers);
        weeBirrCard = findViewById(R.id.WeeBirrPayment);
        safPostpaidCard = findViewById(R.id.safcompostPaid);
        backButton = findViewById(R.id.backBillList);



        // Every listener is built with this activity, so the listener classes decide what each
        // card opens.
        backButton.setOnClickListener(new FinishBillListListener(this));
        prepaidCard.setOnClickListener(new BuyAirtimeClickListener(this));
        dstvCard.setOnClickListener(new OpenDstvDetailsClickListener(this));
        schoolFeesCard.setOnClickListener(new OpenSchoolFeesListener(this));
        postPaidCard.setOnClickListener(new OpenPostPaidBillClick(this));
        derashCard.setOnClickListener(new BillPaymentsListDerashClickListener(this));
        etSwitchCard.setOnClickListener(new OpenP2bP2gBillsClick(this));
        intapsCard.setOnClickListener(new OpenIntapsBillsClick(this));
        safPostpaidCard.setOnClickListener(new SafaricomMainPostPaidOpenListener(this));
        airTicketCard.setOnClickListener(new OpenAirTicketsClick(this));
        trafficPenaltyCard.setOnClickListener(new BillPaymentsTrafficPenaltyClickListener(this));
        canalPlusCard.setOnClickListener(new CanalPlusOpenListener(this));
        unicashCard.setOnClickListener(new BillPaymentsListUnicashClickListener(this));
        genericBillersCard.setOnClickListener(new OtherBillersOpenListener(this));
        weeBirrCard.setOnClickListener(new BillPaymentsWeeBirrClickListener(this));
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
     * Calls SessionTimer.start again with the same arguments on every touch or key event, not only
     * when the screen becomes visible.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
