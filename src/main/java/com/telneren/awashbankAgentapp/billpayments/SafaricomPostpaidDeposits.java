/*
 * Hosts a two-step deposit form. The first step looks up a biller and the second submits the
 * deposit. onCreate creates the response callback and then a SecureRequestSender built with it,
 * binds the step layouts and the inputs to public fields, and wires the back, lookup and submit
 * buttons to listener classes that each receive this activity. Those listeners and the callback
 * can reach the public fields and showMessageDialog through that activity reference. The lifecycle
 * overrides only call the superclass, and onPause also writes a log line.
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

import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.billpayments.listeners.SafaricomPostpaidDepositListener;
import app.billpayments.listeners.SafaricomPostpaidDepositsCloseListener;
import app.billpayments.listeners.SafaricomPostpaidDepositsLookupListener;
import app.billpayments.listeners.SafaricomPostpaidDepositsSubmitListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import java.util.ArrayList;

public class SafaricomPostpaidDeposits extends AppCompatActivity {
    public String tag = "AwashSchoolFees";

    /**
     * callback stays null until onCreate sets it, and presenter is built from it right after.
     */
    public ResultCallback callback = null;
    public AgentInfo appConfig;
    /**
     * helper is final, so it is assigned exactly once, in the constructor.
     */
    public final Placeholder helper;

    public SweetAlertDialog progressDialog;

    public SecureRequestSender presenter;

    public ImageView backButton;

    // layout
    public LinearLayout stepOneLayout;
    public LinearLayout stepTwoLayout;

    // Buttons
    public Button submitButton;
    public Button paymentBillerButton;

    // EditText
    public EditText billerIdInput;
    /**
     * depositReference and the string fields below are not set in this class. They are available
     * to code that holds this activity.
     */
    public String depositReference;
    public EditText depositNameInput;
    public EditText customerPhone;
    public EditText depositDescription;
    public EditText amount;

    // Spinner
    public Spinner paymentOptionSpinner;


    // strings
    public String studentName;
    public String depositAmountText;
    public String billerName;
    public String summary;
    /**
     * summaryText is assigned the view with id billerName, so writing to it changes the biller
     * name text on screen.
     */
    public TextView summaryText;

    /**
     * appConfig is taken from AgentInfo.getInstance() at construction, before onCreate runs.
     */
    public SafaricomPostpaidDeposits() {
        new ArrayList<>();
        helper = new Placeholder();
        appConfig = AgentInfo.getInstance();
    }

    /**
     * Shows a new dialog with only content text on each call. The dialog is not stored, so it
     * cannot be dismissed from here.
     */
    public void showMessageDialog(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safaricom_postpaid_deposits);

        // set listeners and callbacks
        callback = new SafaricomPostpaidDepositListener(SafaricomPostpaidDeposits.this);
        presenter = new SecureRequestSender(callback, SafaricomPostpaidDeposits.this);


        // initialize layouts
        stepOneLayout = findViewById(R.id.l_steponeotherbillers);
        EditText etStudentId = findViewById(R.id.student_name);
        EditText etFeeAmount = findViewById(R.id.amount);
        AppCompatSpinner spinnerPaymentMethod = findViewById(R.id.billSpinnerner);

        stepTwoLayout = findViewById(R.id.rl_stepTwootherbillesrs);


        // initialize inputs
        billerIdInput = findViewById(R.id.et_biller_id);

        // The lookup button and the submit button are bound here so that they can get their
        // listeners at the end of onCreate.
        paymentBillerButton = findViewById(R.id.getpaymentbillerName);
        submitButton = findViewById(R.id.btn_submit_otherbillers);

        TextView billerNametxt = findViewById(R.id.billerName);
        summaryText = billerNametxt;
        paymentOptionSpinner = findViewById(R.id.otherbillesPayOption);

        backButton = findViewById(R.id.backotherbillers);


        // The deposit inputs are public fields, so the submit listener can read the name, phone,
        // description and amount through this activity.
        depositNameInput = findViewById(R.id.pospaid_deposit_name);
        customerPhone = findViewById(R.id.postpaid_deposit_custphone);
        depositDescription = findViewById(R.id.postpaid_deposit_description);
        amount = findViewById(R.id.amount);


        EditText etFeesAmount = findViewById(R.id.amount);

        // set button listeners
        backButton.setOnClickListener(new SafaricomPostpaidDepositsCloseListener(SafaricomPostpaidDeposits.this));
        paymentBillerButton.setOnClickListener(new SafaricomPostpaidDepositsLookupListener(SafaricomPostpaidDeposits.this));
        submitButton.setOnClickListener(new SafaricomPostpaidDepositsSubmitListener(SafaricomPostpaidDeposits.this));




    }

    @Override
    public void  onPause()
    {super.onPause();
        // onPause logs under the TIMERS tag. onResume and the other overrides only call the
        // superclass.
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onResume()
    {super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

}
