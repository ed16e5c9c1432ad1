/*
 * Sets up the cash withdrawal screen. onCreate inflates the layout, installs the toolbar with a
 * close listener, and binds the withdrawal option spinner, the mobile and amount fields and the
 * withdraw button, whose click listener receives this activity. Unlike the deposit and balance
 * screens, this one builds no request sender or response handler. The message dialog that cannot
 * be cancelled and the "isServiceEnabled" flag, true from onStart until onStop, follow the same
 * pattern as the deposit screen.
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.agent.listeners.CashWithdrawalSubmitListener;
import app.agent.listeners.CloseWithdrawalClickListener;
import app.agent.listeners.CashWithdrawalCancelListener;

public class CashWithdrawal extends AppCompatActivity{
    public Button withdrawButton;
    public EditText mobileInput;
    public EditText amountInput;
    public Spinner withdrawOption;
    public static final int DEFAULT_VALUE = 0;
    //Dialog Buttons
    public TextView confirmText;
    public TextView okayButton;

    //Dialog
    public void showConfirmDialog(String displayMsg) {
        //get dailoglayout xml
        View view = LayoutInflater.from(this).inflate(R.layout.activity_confirm, null);
        confirmText = view.findViewById(R.id.confirm);
        okayButton = view.findViewById(R.id.okay);
        confirmText.setText(displayMsg);


        //call customview
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        // With cancelable false, neither the back key nor a touch outside closes the dialog.
        dialogBuilder.setCancelable(false);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // The listener is attached after show(), to the okay view of this dialog's own inflated
        // layout. Repeated calls replace the confirmText and okayButton fields with the newest
        // dialog's views.
        okayButton.setOnClickListener(new CashWithdrawalCancelListener(dialog));

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);

        //custom toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("CASH WITHDRAW");
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        // The navigation icon click goes to a listener that holds this activity.
        myToolbar.setNavigationOnClickListener(new CloseWithdrawalClickListener(this));


        // The spinner is kept in a public field, so the submit listener can reach it through the
        // activity.
        withdrawOption = (Spinner)findViewById(R.id.WithDrawOption);

        mobileInput = (EditText)findViewById(R.id.mobile);
        amountInput = (EditText)findViewById(R.id.amount);
        withdrawButton = (Button)findViewById(R.id.withdraw);
        EditText transIdInput = (EditText)findViewById(R.id.transid);
        LinearLayout transLayout= (LinearLayout)findViewById(R.id.transidlayout);
        RadioButton normal = (RadioButton)findViewById(R.id.normalwithdrawal);
        RadioButton ussd = (RadioButton)findViewById(R.id.ussdwithdrawal);
        LinearLayout mobileLayout= (LinearLayout)findViewById(R.id.mobilenumberlayout);
        // Only the withdraw button gets a click listener in this method. It is handed the
        // activity, through which withdrawOption, mobileInput and amountInput can be reached.
        withdrawButton.setOnClickListener(new CashWithdrawalSubmitListener(this));
    }
    @Override
    public void onDestroy() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The flag is written as false before super.onDestroy, in the app's default shared
        // preferences.
        preferences.edit().putBoolean("isServiceEnabled", false).apply();
        super.onDestroy();
    }
    @Override
    public void onStart() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // onStart runs each time the screen becomes visible, so every return from the background
        // sets the flag back to true.
        preferences.edit().putBoolean("isServiceEnabled", true).apply();
        super.onStart();
    }

    @Override
    public void onStop() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Writes false when the screen is no longer visible; onDestroy writes the same value again
        // later.
        preferences.edit().putBoolean("isServiceEnabled", false).apply();
        super.onStop();
    }
    @Override
    public void onResume() {
        // Only calls super. The flag has already been set by onStart, which runs before onResume
        // each time the screen returns.
        super.onResume();
    }
}
