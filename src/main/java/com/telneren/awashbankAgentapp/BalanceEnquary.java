/*
 * Runs the balance enquiry screen. onCreate inflates the layout, builds a response handler and a
 * request sender that wraps it, and passes this activity to the listeners on the customer balance
 * card, the submit button and the float balance card. Views and helper objects are kept in public
 * fields, so code holding the activity can read the inputs and reach the two step layouts.
 * showConfirmDialog shows a message in a dialog that cannot be cancelled and that only its okay
 * view closes.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.agent.listeners.BalanceResponseHandler;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.agent.listeners.BalanceDismissClick2;
import app.agent.listeners.BalanceToggleClick;
import app.agent.listeners.BalanceEnquiryClick;
import app.agent.listeners.FloatBalanceClick;
import app.agent.listeners.BalanceEnquaryCloseListener;
import app.api.v3.Placeholder;
import app.security.RequestBuilder;
import app.agent.data.AgentInfo;

public class BalanceEnquary extends AppCompatActivity {
    public String tag = BalanceEnquary.class.getSimpleName();
    public ResultCallback service = null;
    public AppCompatButton submitButton;
    public EditText accountNumberInput;
    public EditText walletPinInput;
    public static final int DEFAULT_VALUE = 0;
    public AgentInfo settings = AgentInfo.getInstance();
    public SecureRequestSender presenter;
    public final Placeholder gateway = new Placeholder();
    public RequestBuilder dialogHelper = new RequestBuilder();
    public CardView customerBalanceCard;
    public CardView floatBalanceCard;
    public LinearLayout stepOneLayout;
    public LinearLayout stepTwoLayout;
    public String pendingValue;
    //Dialog Buttons
    public TextView confirmText;
    public TextView okayButton;
    //Dialog
    public void showConfirmDialog(String displayMsg) {
        // The layout is inflated with a null parent, so its root layout attributes are not
        // resolved against a container; the AlertDialog supplies the window.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_confirm, null);
        confirmText = view.findViewById(R.id.confirm);
        okayButton = view.findViewById(R.id.okay);
        confirmText.setText(displayMsg);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        // Because the dialog is not cancelable, the back key and outside touches leave it open.
        // The okay listener below is the only way out that is wired here.
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // Each call inflates a fresh view and overwrites confirmText and okayButton, so these
        // fields always point at the most recent dialog.
        okayButton.setOnClickListener(new BalanceDismissClick2(dialog));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_enquary);
        // The handler must exist before the sender on the next line, because the sender is
        // constructed with it; both also receive this activity.
        service = new BalanceResponseHandler(this);
        presenter = new SecureRequestSender(service, this);
        //tool bar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(myToolbar);
        // The title is set after the toolbar has become the action bar, so the text appears on
        // this toolbar.
        setTitle("BALANCE ENQUIRY");
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        myToolbar.setNavigationOnClickListener(new BalanceEnquaryCloseListener(this));
        customerBalanceCard = (CardView)findViewById(R.id.customerBalance);
        floatBalanceCard = (CardView)findViewById(R.id.FloatBalance);
        stepOneLayout = findViewById(R.id.StepOne);
        stepTwoLayout = findViewById(R.id.StepTwo);
        accountNumberInput = findViewById(R.id.accountNumber);
        walletPinInput = findViewById(R.id.walletaccountPin);
        submitButton = findViewById(R.id.btn_submit_AccountBalance);
        // The listeners receive the activity rather than single views; every field they could read
        // has been assigned by the lookups above before these lines run.
        customerBalanceCard.setOnClickListener(new BalanceToggleClick(this));
        submitButton.setOnClickListener(new BalanceEnquiryClick(this));
        floatBalanceCard.setOnClickListener(new FloatBalanceClick(this));
    }
}
