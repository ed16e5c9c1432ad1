/*
 * Runs the cash deposit screen. onCreate wires a response handler into a request sender, then
 * attaches an account lookup listener and a deposit submit listener, each given this activity so
 * it can reach the public input and layout fields. showConfirmDialog shows a message in a dialog
 * that only its okay view closes. The lifecycle methods write the "isServiceEnabled" key in the
 * default shared preferences: true in onStart, false in onStop and onDestroy. The flag is
 * therefore true only while the screen is started.
 */
package com.telneren.awashbankAgentapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.agent.listeners.CashDepositResponseHandler;
import app.agent.listeners.CashDepositSubmitListener;
import app.agent.listeners.CashDepositCloseListener;
import app.agent.listeners.CashDepositDialogDismissListener;
import app.agent.listeners.CashDepositAccountLookupListener;
import app.api.v3.Placeholder;
import app.security.RequestBuilder;

public class CashDeposit extends AppCompatActivity {
    public String tag = CashDeposit.class.getSimpleName();
    public ResultCallback service = null;
    public Button lookupButton;
    public EditText accountToInput;
    public EditText mobileInput;
    public EditText amountInput;
    public static final int DEFAULT_VALUE = 0;
    public Button depositButton;
    public SecureRequestSender presenter;
    public final Placeholder gateway = new Placeholder();
    public RequestBuilder dialogHelper = new RequestBuilder();
    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;
    public String pendingAmount;
    //Dialog Buttons
    public TextView confirmText;
    public TextView okayButton;
    //Dialog
    public void showConfirmDialog(String displayMsg) {
        // The view is inflated without a parent; the dialog built below hosts it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_confirm, null);
        confirmText = view.findViewById(R.id.confirm);
        okayButton = view.findViewById(R.id.okay);
        confirmText.setText(displayMsg);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        // The dialog is not cancelable, so back presses and outside touches do not close it; only
        // the okay listener set after show() does.
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        okayButton.setOnClickListener(new CashDepositDialogDismissListener(dialog));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_deposit);
        // Built before the sender because the sender takes this handler as an argument.
        service = new CashDepositResponseHandler(this);
        presenter = new SecureRequestSender(service, this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("CASH DEPOSIT");
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        myToolbar.setNavigationOnClickListener(new CashDepositCloseListener(this));
        accountToInput = (EditText)findViewById(R.id.accountto);
        mobileInput = (EditText)findViewById(R.id.mobile);
        amountInput = (EditText)findViewById(R.id.amount);
        depositButton = (Button)findViewById(R.id.deposit);
        lookupButton = findViewById(R.id.btn_submit_AccountLookup);
        layoutOne = (LinearLayout)findViewById(R.id.LayoutOne);
        layoutTwo = (LinearLayout)findViewById(R.id.LayoutTwo);
        EditText pinInput = (EditText)findViewById(R.id.pin);
        // Both listeners get the activity itself, so the fields assigned above must already be set
        // when these lines run.
        lookupButton.setOnClickListener(new CashDepositAccountLookupListener(this));
        depositButton.setOnClickListener(new CashDepositSubmitListener(this));
    }

    @Override
    public void onDestroy() {
        // The default shared preferences form one file for the whole app, so any code that reads
        // "isServiceEnabled" sees this value.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // apply() commits the write in the background. The flag is cleared before super.onDestroy
        // runs.
        preferences.edit().putBoolean("isServiceEnabled", false).apply();
        super.onDestroy();
    }
    @Override
    public void onStart() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // onStart runs on every return to the foreground, not only the first time, so the flag is
        // set back to true each time the screen becomes visible.
        preferences.edit().putBoolean("isServiceEnabled", true).apply();
        super.onStart();
    }

    @Override
    public void onStop() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Clearing the flag here and again in onDestroy writes the same false value, so a destroy
        // that follows a stop leaves the flag unchanged.
        preferences.edit().putBoolean("isServiceEnabled", false).apply();
        super.onStop();
    }
}
