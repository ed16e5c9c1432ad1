/*
 * Funds transfer screen. onCreate binds the form fields and two destination cards, toAwashBankCard
 * and toOtherBanksCard, and hands each action to a listener object built with this activity. The
 * response listener is created first and passed to SecureRequestSender, so replies return through
 * FundsTransferResponseListener. showConfirmDialog shows a message in a dialog that only its okay
 * view closes. onStart sets the "isServiceEnabled" flag in the default SharedPreferences to true,
 * and onStop and onDestroy set it to false. MainActivity writes the same flag.
 */
package com.telneren.awashbankAgentapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.agent.listeners.FundsTransferResponseListener;
import app.agent.listeners.FundsTransferSubmitListener;
import app.agent.listeners.FundsTransferCancelListener;
import app.agent.listeners.FundsTransferCurrencyListener;
import app.agent.listeners.CloseFundsTransferListener;
import app.agent.listeners.ShowBankListListener;
import app.agent.listeners.AccountLookupClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.security.RequestBuilder;

/**
 * Account to Account Transfer.
 */

public class FundsTransfer extends AppCompatActivity {


    public static final int defaultCode = 0;
    public String logTag = FundsTransfer.class.getSimpleName();
    /**
     * Built in onCreate around transferView and null before then.
     */
    public SecureRequestSender presenter;
    /**
     * Null until onCreate, which must set it before presenter is constructed.
     */
    public ResultCallback transferView = null;

    /**
     * Created once with the activity and never reassigned, since it is final.
     */
    public final Placeholder gateway = new Placeholder();


    public Spinner bankSpinner, paymentOptionSpinner;

    public EditText transferAccountTo, transferAmount, transferMobileNo, customerName;


    public CardView toAwashBankCard, toOtherBanksCard;

    public LinearLayout accountsListLayout, stepOneLayout, layoutOne, layoutThree;

    public String accountNumber;
    public String bankName;
    public String amountText;
    public String mobileNumber;

    /**
     * Both fields are overwritten with the newest dialog's views on every showConfirmDialog call,
     * so they always point at the latest dialog.
     */
    public TextView confirmText;
    public TextView okayView;

    public RequestBuilder dialogHelper = new RequestBuilder();
    public AgentInfo sessionManager = AgentInfo.getInstance();

    public AppCompatButton accountLookupButton, submitButton;

    public void showConfirmDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated without a parent because the AlertDialog supplies its own
        // container.
        View dialogView = inflater.inflate(R.layout.activity_confirm, null);
        confirmText = dialogView.findViewById(R.id.confirm);
        okayView = dialogView.findViewById(R.id.okay);
        confirmText.setText(message);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        // Back presses and touches outside the dialog do not close it. Only okayView, through
        // FundsTransferCancelListener, which holds the dialog, can dismiss it.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        okayView.setOnClickListener(new FundsTransferCancelListener(alertDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_transfer);

        // This must come before the next line, because SecureRequestSender takes the callback in
        // its constructor and would otherwise get null.
        transferView = new FundsTransferResponseListener(this);
        presenter = new SecureRequestSender(transferView, this);

        Toolbar toolbar = findViewById(R.id.wallet_toolbar);
        setSupportActionBar(toolbar);
        setTitle("FUNDS TRANSFER");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        // The up arrow is handled by CloseFundsTransferListener, not by the system's default up
        // navigation.
        toolbar.setNavigationOnClickListener(new CloseFundsTransferListener(this));

        toAwashBankCard = findViewById(R.id.toAwashBank);
        toOtherBanksCard = findViewById(R.id.tootherBanks);

        accountLookupButton = findViewById(R.id.btn_AccountLookup);
        submitButton = findViewById(R.id.btn_FtSubmit);

        transferAccountTo = findViewById(R.id.transferaccountto);
        customerName = findViewById(R.id.customerName);
        transferMobileNo = findViewById(R.id.transferMobileNo);
        transferAmount = findViewById(R.id.transferAmount);
        paymentOptionSpinner = findViewById(R.id.FtPaymentOption);

        stepOneLayout = findViewById(R.id.StepOneFT);
        accountsListLayout = findViewById(R.id.accountsList);
        layoutOne = findViewById(R.id.LayoutOneFt);
        layoutThree = findViewById(R.id.LayoutThree);

        bankSpinner = findViewById(R.id.SpinnerBanks);

        toAwashBankCard.setOnClickListener(new FundsTransferCurrencyListener(this));
        toOtherBanksCard.setOnClickListener(new ShowBankListListener(this));
        accountLookupButton.setOnClickListener(new AccountLookupClickListener(this));
        submitButton.setOnClickListener(new FundsTransferSubmitListener(this));
    }

    @Override
    public void onStart() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FundsTransfer.this.getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply updates the in-memory preference at once and writes it to disk in the background.
        // The flag reads true while this screen is started.
        editor.putBoolean("isServiceEnabled", true).apply();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FundsTransfer.this.getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This repeats the false write from onStop, so the flag is false after either callback,
        // whichever runs last.
        editor.putBoolean("isServiceEnabled", false).apply();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FundsTransfer.this.getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isServiceEnabled", false).apply();

        super.onStop();
    }
}
