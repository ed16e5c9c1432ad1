/*
 * Dashboard screen that shows the agent identifier and a masked float account number, and hands
 * each tile tap to a listener object built with this activity. onCreate binds every view first,
 * then attaches the listeners and fills the two text rows from AgentPreferences. The activity is
 * its own ForegroundListener. onStart and every user interaction call SessionTimer.start with it,
 * and its onForeground callback opens the login screen (MainActivity).
 */
package com.telneren.awashbankAgentapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;

import app.agent.listeners.DashboardToMainListener;
import app.agent.listeners.OpenPartnerServicesListener;
import app.agent.listeners.DashboardBillPaymentsClick;
import app.agent.listeners.DashboardBalanceEnquaryListener;
import app.agent.listeners.DashboardCashDepositListener;
import app.agent.listeners.DashboardCashWithdrawClick;
import app.agent.listeners.DashboardChangePinClick;
import app.agent.listeners.MiniStatementOpenListener;
import app.agent.listeners.DashboardOpenAccountListener;
import app.agent.listeners.AccountReportsClickListener;
import app.agent.listeners.DashboardQrClick;
import app.agent.listeners.DashboardFundsTransferListener;
import app.agent.listeners.OpenMoneyReceiveListener;
import app.agent.session.ForegroundListener;
import app.prefs.AgentPreferences;

/**
 * Dashboard screen for the agent app.
 */

public class DashBoard extends AppCompatActivity implements ForegroundListener {

    /**
     * Both rows are filled once in onCreate and are not refreshed on later lifecycle calls such as
     * onResume.
     */
    public TextView agentName, floatAccount;
    /**
     * All thirteen image views are looked up by id in onCreate, and each gets exactly one click
     * listener there. They stay null until onCreate has run.
     */
    public ImageView balanceEnquiry, miniStatement, logout, changePin, cashDeposit, cashWithdraw, openAccount, openAccountReport, scanQr, partnerServices, moneyReceive, fundsTransfer, billPayments;


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, because until the layout
        // is set they return null.
        setContentView(R.layout.activity_dash_board);

        openAccount = findViewById(R.id.openaccount);

        logout = findViewById(R.id.logout);
        changePin = findViewById(R.id.changepin);
        cashDeposit = findViewById(R.id.cashdeposit);

        cashWithdraw = findViewById(R.id.cashwithdraw);
        openAccountReport = findViewById(R.id.openaccountreport);
        agentName = findViewById(R.id.Agentname);
        floatAccount = findViewById(R.id.floataccount);
        scanQr = findViewById(R.id.ScanQr);
        partnerServices = findViewById(R.id.PartnerServices);
        billPayments = findViewById(R.id.billPayments);

        balanceEnquiry = findViewById(R.id.balanceEnquary);
        miniStatement = findViewById(R.id.miniStatement);
        moneyReceive = findViewById(R.id.moneyReceive);
        fundsTransfer = findViewById(R.id.FundsTransfer);

        // Each listener is given this activity, so it can start other screens or read these fields
        // from it.
        logout.setOnClickListener(new DashboardToMainListener(this));

        changePin.setOnClickListener(new DashboardChangePinClick(this));

        AgentPreferences.getAgentName(this).split("\\|");

        @SuppressLint("SetTextI18n") String account = AgentPreferences.getFloatAccount(DashBoard.this);
        StringBuilder builder = new StringBuilder(account);
        // Keeps the first five and last five characters and puts five asterisks between them, so
        // 1000123456789 shows as 10001*****56789. An account shorter than five characters makes
        // substring throw StringIndexOutOfBoundsException. With six to nine characters the kept
        // parts overlap, so 12345678 shows as 12345*****45678.
        String maskedAccount = builder.substring(0, 5).concat("*****").concat(builder.substring(builder.length() - 5));
        // The value from getFsanosName follows the label directly, with no space.
        agentName.setText(new StringBuilder().append("AGENT ID:").append(AgentPreferences.getFsanosName(this)).toString());

        floatAccount.setText("ACCOUNT NO:" + maskedAccount);

        moneyReceive.setOnClickListener(new OpenMoneyReceiveListener(this));
        fundsTransfer.setOnClickListener(new DashboardFundsTransferListener(this));
        scanQr.setOnClickListener(new DashboardQrClick(this));
        balanceEnquiry.setOnClickListener(new DashboardBalanceEnquaryListener(this));
        miniStatement.setOnClickListener(new MiniStatementOpenListener(this));
        partnerServices.setOnClickListener(new OpenPartnerServicesListener(this));


        cashDeposit.setOnClickListener(new DashboardCashDepositListener(this));
        cashWithdraw.setOnClickListener(new DashboardCashWithdrawClick(this));
        openAccount.setOnClickListener(new DashboardOpenAccountListener(this));
        billPayments.setOnClickListener(new DashboardBillPaymentsClick(this));
        openAccountReport.setOnClickListener(new AccountReportsClickListener(this));
    }

    @Override
    public void onForeground() {
        // The login screen is started on top, and this activity is not finished here.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is passed as both the context and the ForegroundListener, so onForeground
        // is the callback tied to this timer.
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
        // Android calls onUserInteraction for each key, touch or trackball event sent to the
        // activity, so the timer is started again on every interaction.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
