/*
 * Mini-statement screen. onCreate wires the agent card, the customer card and the submit button to
 * listener objects built with this activity, and creates an empty transactions list. Replies reach
 * MiniStatementResponseListener through the SecureRequestSender built with it. setupRecyclerView
 * binds the transactions list to a RecyclerView through MiniStatementAdapter, and it can only run
 * after onCreate. Like DashBoard, the screen calls SessionTimer.start on onStart and on every user
 * interaction, and opens the login screen from onForeground.
 */
package com.telneren.awashbankAgentapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;

import app.request.SecureRequestSender;
import app.request.ResultCallback;
import app.adapter.MiniStatementAdapter;
import app.agent.listeners.DismissDialogListener;
import app.agent.listeners.MiniStatementResponseListener;
import app.agent.listeners.MiniStatementSubmitListener;
import app.agent.listeners.MiniStatementCloseListener;
import app.agent.listeners.ShowMiniStatementListener;
import app.agent.listeners.MiniStatementRequestListener;
import app.agent.session.ForegroundListener;
import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.bill.model.PaymentReceipt;
import app.security.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/***
 * MiniStatement.
 */

public class MiniStatement extends AppCompatActivity implements ForegroundListener {

    public static final int defaultCode = 0;
    public String tag = BalanceEnquary.class.getSimpleName();
    public String selectedAccount;

    public SecureRequestSender presenter;
    /**
     * Set in onCreate before presenter is built, since SecureRequestSender takes it as its
     * callback.
     */
    public ResultCallback statementView = null;
    public final Placeholder gateway = new Placeholder();

    public AgentInfo sessionManager = AgentInfo.getInstance();


    public EditText accountNumberField, pinField;

    public CardView customerCard, agentCard;

    /**
     * Three layout sections are looked up in onCreate. This class itself never changes their
     * visibility.
     */
    public LinearLayout stepOneLayout, stepTwoLayout, finalLayout;

    public AppCompatButton submitButton;

    public TextView confirmText;
    public TextView okayView;
    /**
     * These two stay null until setupRecyclerView runs, and each call replaces them with new
     * instances.
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public MiniStatementAdapter adapter;
    /**
     * Created empty in onCreate. setupRecyclerView passes this same list reference to the adapter,
     * so it must be non-null before that call.
     */
    public List<PaymentReceipt> transactions;


    public RequestBuilder dialogHelper = new RequestBuilder();

    public void showConfirmDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.activity_confirm, null);
        // Both fields are overwritten on each call, so they refer to the most recently shown
        // dialog.
        confirmText = dialogView.findViewById(R.id.confirm);
        okayView = dialogView.findViewById(R.id.okay);
        confirmText.setText(message);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        // The dialog ignores back presses and outside touches. It closes only through
        // DismissDialogListener on okayView.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        okayView.setOnClickListener(new DismissDialogListener(alertDialog));
    }


    /**
     * On session timeout this goes to the login screen, as the other screens do.
     */
    @Override
    public void onForeground() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is passed as both the context and the ForegroundListener for the timer.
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
        // Runs for every key, touch or trackball event, so the timer is started again on each
        // interaction.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_statement);

        // Created before presenter is built further down, because SecureRequestSender takes it in
        // its constructor.
        statementView = new MiniStatementResponseListener(this);

        Toolbar toolbar = findViewById(R.id.wallet_toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        // The up arrow is handled by MiniStatementCloseListener, not by default up navigation.
        toolbar.setNavigationOnClickListener(new MiniStatementCloseListener(this));

        presenter = new SecureRequestSender(statementView, this);

        // Starts empty so setupRecyclerView always has a non-null list to hand to the adapter.
        transactions = new ArrayList<>();

        agentCard = findViewById(R.id.agentMinistatement);
        customerCard = findViewById(R.id.customerMini);
        submitButton = findViewById(R.id.btn_submit_MiniStatement);
        accountNumberField = findViewById(R.id.MiniaccountNumber);
        pinField = findViewById(R.id.miniwalletaccountPin);

        stepOneLayout = findViewById(R.id.layoutStepOne);
        stepTwoLayout = findViewById(R.id.LayoutStepTwo);
        finalLayout = findViewById(R.id.layOutFinalMini);


        customerCard.setOnClickListener(new ShowMiniStatementListener(this));
        submitButton.setOnClickListener(new MiniStatementSubmitListener(this));
        agentCard.setOnClickListener(new MiniStatementRequestListener(this));
    }

    /**
     * Static, and works on the activity passed in. It needs that activity's onCreate to have run,
     * so the layout holds R.id.recyclerView and transactions is not null. Calling it again builds
     * a fresh layout manager and adapter over the same list.
     */
    public static void setupRecyclerView(MiniStatement miniStatement) {
        miniStatement.recyclerView = miniStatement.findViewById(R.id.recyclerView);
        // Declares that item changes do not alter the RecyclerView's own size, which lets it skip
        // a full relayout of itself when items change.
        miniStatement.recyclerView.setHasFixedSize(true);

        // Lays the rows out vertically, top to bottom, with reverseLayout false.
        miniStatement.layoutManager = new LinearLayoutManager(miniStatement, RecyclerView.VERTICAL, false);

        miniStatement.adapter = new MiniStatementAdapter(miniStatement.transactions);

        miniStatement.recyclerView.setLayoutManager(miniStatement.layoutManager);
        miniStatement.recyclerView.setAdapter(miniStatement.adapter);
    }
}
