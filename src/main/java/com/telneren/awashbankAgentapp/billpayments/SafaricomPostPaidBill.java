/*
 * Hosts a two-step screen where a bill is first looked up and then paid. onCreate creates the
 * lookup callback and then a SecureRequestSender built with it, sets up the toolbar with a back
 * arrow, binds the form views to public fields, and wires the get-bill and submit buttons to
 * listener classes that each receive this activity. Because those listeners and the callback hold
 * this activity, the public view and string fields are the state they can read and write.
 * showMessageDialog gives them a single call for showing a message.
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

import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.billpayments.listeners.SafaricomCloseClickListener;
import app.billpayments.listeners.SafaricomPostPaidLookupClickListener;
import app.billpayments.listeners.SafaricomPostPaidLookupListener;
import app.billpayments.listeners.SafaricomPostPaidPayClickListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

public class SafaricomPostPaidBill extends AppCompatActivity {

    public String tag = "MainActivity";
    /**
     * presenter is set in onCreate, so it is null before onCreate runs.
     */
    public SecureRequestSender presenter;
    public ResultCallback callback = null;
    public final Placeholder gateway = new Placeholder();

    public SweetAlertDialog progressDialog;

    /**
     * The two step containers are public, so any listener holding this activity can show or hide
     * them.
     */
    public LinearLayout stepOneLayout;
    public LinearLayout stepTwoLayout;

    public Button submitButton;
    public Button getBillButton;

    public EditText billerIdInput;
    public EditText customerNameInput;
    public EditText descriptionInput;
    public EditText amountInput;
    public EditText amountToPayInput;
    public Spinner postPaidTypeSpinner;
    public Spinner paymentOptionSpinner;

    public EditText phoneInput;

    /**
     * Nothing in this class assigns these bill values. They stay null unless code that holds this
     * activity sets them.
     */
    public String billReference;
    public String customerName;
    public String billAmount;
    public String billDescription;
    public String billType;
    public TextView detailsText;
    public String detailsValue;

    public SafaricomPostPaidBill() {
        AgentInfo.getInstance();
    }

    /**
     * Each call creates and shows a new dialog with only content text. The dialog is not kept, so
     * earlier dialogs are left as they are.
     */
    public void showMessageDialog(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safaricom_post_paid_bill);

        // set listeners and callbacks
        callback = new SafaricomPostPaidLookupListener(SafaricomPostPaidBill.this);
        presenter = new SecureRequestSender(callback, SafaricomPostPaidBill.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(toolbar);
        // setTitle("") blanks the action bar title, so only the toolbar's own views and the
        // navigation icon show.
        setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        // The navigation icon must be set before the listener is useful, because the listener
        // fires when that icon is tapped.
        toolbar.setNavigationOnClickListener(new SafaricomCloseClickListener(SafaricomPostPaidBill.this));




        // Initialize UI elements
        postPaidTypeSpinner = findViewById(R.id.postPaidType);
        billerIdInput = findViewById(R.id.et_biller_id);
        getBillButton = findViewById(R.id.getbillPostpaid);
        amountInput = findViewById(R.id.txt_Postpaid_amount);
        // detailsText refers to the same view object as amountInput, so text written through
        // either field appears in that one view.
        detailsText = amountInput;
        amountToPayInput = findViewById(R.id.txt_Postpaid_amount_topay);
        paymentOptionSpinner = findViewById(R.id.selectedPaymentOption);
        descriptionInput = findViewById(R.id.et_input_description_postpaid);
        customerNameInput = findViewById(R.id.et_input_customerName);
        submitButton = findViewById(R.id.btn_submit_postPaid);
        stepOneLayout = findViewById(R.id.steponePostpaid);
        stepTwoLayout = findViewById(R.id.stepTwoPostpaid);
        phoneInput = findViewById(R.id.PostPaidcustomerPhoneNo);




        // set listener to get bill button
        getBillButton.setOnClickListener(new SafaricomPostPaidLookupClickListener(SafaricomPostPaidBill.this));

        // set listener to pay bill button
        submitButton.setOnClickListener(new SafaricomPostPaidPayClickListener(SafaricomPostPaidBill.this));



    }

    @Override
    public void  onPause()
    {super.onPause();
        // The lifecycle logs use the TIMERS tag at error level, as in the other screens.
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onResume()
    {super.onResume();
        Log.e("TIMERS", "onResume()");
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart only calls the superclass and writes this log line.
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // onUserInteraction is called by the platform on key, touch or trackball events, so this
        // line is logged for each interaction.
        Log.e("TIMERS", "User interacting with screen");
    }
}
