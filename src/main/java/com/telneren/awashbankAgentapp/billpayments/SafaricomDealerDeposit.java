/*
 * Hosts the dealer deposit screen, which checks a dealer entry and then submits a deposit, with
 * the logic in separate listener classes. The constructor sets the non-view fields. onCreate binds
 * the views and attaches a finish listener to the back button, a validation listener to the lookup
 * button and a submit listener to the submit button. It also makes the dealer deposit listener the
 * callback of requestSender. All of these classes receive this activity and use its public fields,
 * including the dealerName, dealerNumber and billerId strings, which this class leaves null.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputEditText;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.SafaricomDealerDepositListener;
import app.billpayments.listeners.SafaricomFinishListener;
import app.billpayments.listeners.SafaricomSubmitListener;
import app.billpayments.listeners.ValidateDealerDepositClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;

import java.util.ArrayList;

import org.json.JSONArray;

public class SafaricomDealerDeposit extends AppCompatActivity {
    public ResultCallback billCallback = null;
    public SecureRequestSender requestSender;
    public String tag = "AcmeSafaricomDealerDeposit";
    /**
     * Declared final without an initializer, so the constructor must assign it exactly once.
     */
    public final Placeholder sessionHolder;
    public AgentInfo appSettings;
    public LinearLayout stepOneLayout, stepTwoLayout;
    public EditText billerIdInput, amountInput, descriptionInput, dealerDepositInput;
    /**
     * Declared as TextInputEditText, so the views under these layout ids must be that widget, or
     * the assignment in onCreate throws ClassCastException.
     */
    public TextInputEditText customerPhoneInput, customerNameInput;
    public Button getBillerNameButton, submitButton;
    public Spinner payOptionSpinner;
    public ImageView backButton;
    public TextView agentNameView;
    public TextView dealerNumberView;
    /**
     * Never set in this class; listeners holding the activity are the only place they can get
     * values.
     */
    public String dealerName, dealerNumber, billerId;

    public SweetAlertDialog progressDialog;


    /**
     * Runs when the platform creates the activity, before onCreate, so only fields that need no
     * views are set here.
     */
    public SafaricomDealerDeposit() {
        new ArrayList<>();
        sessionHolder = new Placeholder();
        appSettings = AgentInfo.getInstance();
        new JSONArray();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safaricom_dealerdeposit);

        // Created before requestSender because the sender is built with this callback.
        billCallback = new SafaricomDealerDepositListener(SafaricomDealerDeposit.this);
        requestSender = new SecureRequestSender(billCallback, this);


        stepOneLayout = findViewById(R.id.l_steponetrustacc);
        EditText steponeinfo = findViewById(R.id.student_name);
        EditText amount_s = findViewById(R.id.amount);
        AppCompatSpinner billerspinner = findViewById(R.id.billSpinnerner);

        stepTwoLayout = findViewById(R.id.rl_stepTwotrustacc);
        billerIdInput = findViewById(R.id.et_biller_id);
        dealerDepositInput = findViewById(R.id.et_dealer_deposit);
        // Points at the same widget as dealerDepositInput, which works because EditText extends
        // TextView. Text set through either field appears in that one view.
        dealerNumberView = dealerDepositInput;
        getBillerNameButton = findViewById(R.id.getpaymentbillerName);
        submitButton = findViewById(R.id.btn_submit_trustacc);
        customerPhoneInput = findViewById(R.id.trustacc_custphone);
        customerNameInput = findViewById(R.id.trustacc_custName);
        TextView billerNameView = findViewById(R.id.billerName);
        payOptionSpinner = findViewById(R.id.otherbillesPayOption);
        backButton = findViewById(R.id.backotherbillers);
        agentNameView = findViewById(R.id.AgentName);

        EditText number = findViewById(R.id.number);
        descriptionInput = findViewById(R.id.trustacc_description);
        EditText merchant = findViewById(R.id.merchant);
        amountInput = findViewById(R.id.trustacc_amount);


        // Each listener gets the activity rather than the views, so it reads the fields above when
        // clicked. Those fields must therefore be bound before any click.
        backButton.setOnClickListener(new SafaricomFinishListener(SafaricomDealerDeposit.this));

        getBillerNameButton.setOnClickListener(new ValidateDealerDepositClickListener(SafaricomDealerDeposit.this));

        submitButton.setOnClickListener(new SafaricomSubmitListener(SafaricomDealerDeposit.this));

    }


    @Override
    public void onPause() {
        super.onPause();
        // Logs each pause at error level under TIMERS. The other lifecycle overrides only call the
        // superclass.
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

    }


    /**
     * Named showMessageDialog here instead of showMessage as on the other bill screens, so
     * listeners given this activity must call it by this name. It builds a new dialog on each
     * call.
     */
    public void showMessageDialog(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(SafaricomDealerDeposit.this, 3);
        dialog.setContentText(message);
        dialog.show();
    }
}
