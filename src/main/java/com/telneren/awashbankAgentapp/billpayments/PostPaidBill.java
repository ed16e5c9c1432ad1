/*
 * Hosts the postpaid bill screen. A lookup button and a pay button hand their work to
 * PostPaidLookupListener and PostPaidPayListener, and replies reach PostPaidLookupResponseListener
 * through requestSender. Each of these classes receives this activity and works through its public
 * fields, such as the two step layouts, confirmText and the billerId, paymentOption, billNumber
 * and confirmValue strings, none of which this class sets. A toolbar acts as the action bar, and
 * its back arrow runs PostPaidBillCloseClick.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.PostPaidLookupListener;
import app.billpayments.listeners.PostPaidLookupResponseListener;
import app.billpayments.listeners.PostPaidPayListener;
import app.billpayments.listeners.PostPaidBillCloseClick;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;

public class PostPaidBill extends AppCompatActivity {
    public Button submitButton;
    public ResultCallback billCallback = null;
    public SecureRequestSender requestSender;
    public final Placeholder sessionHolder = new Placeholder();
    public String tag = "MainActivity";
    public Spinner postPaidTypeSpinner;
    public AgentInfo appSettings = AgentInfo.getInstance();
    public LinearLayout stepOneLayout, stepTwoLayout;
    public EditText customerPhoneInput, billerIdInput, amountInput, descriptionInput;
    public Button getBillButton;
    public Spinner paymentOptionSpinner;
    /**
     * Never assigned in this class, so they stay null until a listener holding the activity writes
     * them.
     */
    public String billerId, paymentOption, billNumber;
    public TextView confirmText;
    public String confirmValue;

    public SweetAlertDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_paid_bill);

        // The listener must exist before the sender, which is constructed with it as its result
        // callback.
        billCallback = new PostPaidLookupResponseListener(PostPaidBill.this);
        requestSender = new SecureRequestSender(billCallback, this);

        // The toolbar becomes the support action bar before setTitle runs, so the empty title is
        // applied to this toolbar and no screen title shows in it.
        Toolbar wallet_toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(wallet_toolbar);
        setTitle("");
        setSupportActionBar(wallet_toolbar);
        // The arrow and its click handler are set on the toolbar itself, so a tap runs
        // PostPaidBillCloseClick directly, not through the options-menu callbacks.
        wallet_toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        wallet_toolbar.setNavigationOnClickListener(new PostPaidBillCloseClick(PostPaidBill.this));

        postPaidTypeSpinner = findViewById(R.id.postPaidType);
        billerIdInput = findViewById(R.id.et_biller_id);
        getBillButton = findViewById(R.id.getbillPostpaid);
        amountInput = findViewById(R.id.txt_Postpaid_amount);
        paymentOptionSpinner = findViewById(R.id.selectedPaymentOption);
        descriptionInput = findViewById(R.id.et_input_description_postpaid);
        submitButton = findViewById(R.id.btn_submit_postPaid);
        stepOneLayout = findViewById(R.id.steponePostpaid);
        stepTwoLayout = findViewById(R.id.stepTwoPostpaid);
        customerPhoneInput = findViewById(R.id.PostPaidcustomerPhoneNo);
        confirmText = findViewById(R.id.postpaidConfirmText);

        // Both listeners receive the activity, not the views, and read the fields above at click
        // time, so the lookups above must run first.
        getBillButton.setOnClickListener(new PostPaidLookupListener(PostPaidBill.this));
        submitButton.setOnClickListener(new PostPaidPayListener(PostPaidBill.this));
    }

    /**
     * Each lifecycle override calls the superclass first and then writes an error-level log entry
     * under TIMERS. Nothing else happens in them.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onResume() {
    
        super.onResume();
        Log.e("TIMERS", "onResume()");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Log.e("TIMERS", "User interacting with screen");
    }


    /**
     * Creates a new dialog per call with only content text set, so repeated errors stack separate
     * dialogs.
     */
    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(PostPaidBill.this, 3);
        dialog.setContentText(message);
        dialog.show();
    }
}
