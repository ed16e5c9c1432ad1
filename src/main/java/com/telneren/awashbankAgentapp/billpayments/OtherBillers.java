/*
 * Hosts the other-billers payment screen, whose behaviour lives in separate listener classes.
 * onCreate inflates the layout and binds each view into a public field. It then hands this
 * activity to three click listeners (close, validate, pay) and to the response listener behind
 * requestSender. Those classes read and change the two layout sections, the input fields, the
 * biller name view and the spinner through the activity, and they can call showMessage to report
 * problems. The lifecycle overrides add nothing beyond one log line on pause.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.OtherBillersCloseClickListener;
import app.billpayments.listeners.OtherBillersPayClickListener;
import app.billpayments.listeners.OtherBillersResponseListener;
import app.billpayments.listeners.OtherBillersValidateClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;

public class OtherBillers extends AppCompatActivity {
    public Button submitButton;
    /**
     * Assigned in onCreate before requestSender, since the sender is constructed with it.
     */
    public ResultCallback billCallback = null;
    public SecureRequestSender requestSender;
    public final Placeholder sessionHolder = new Placeholder();
    public String tag = "AcmeSchoolFees";

    /**
     * Nothing in this class assigns these, so they stay null until a listener holding the activity
     * sets them.
     */
    public String selectedBillerName, selectedPaymentMethod;
    public ImageView backButton;
    /**
     * Fetched once when the activity object is constructed, before onCreate runs.
     */
    public AgentInfo appSettings = AgentInfo.getInstance();
    public LinearLayout stepOneLayout, stepTwoLayout;
    public EditText customerPhoneInput, billerIdInput, descriptionInput, amountInput;
    public Button getBillerNameButton;
    public Spinner payOptionSpinner;
    public TextView billerNameView;

    public SweetAlertDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_billers);

        // The response listener must be created before the sender that delivers results to it.
        billCallback = new OtherBillersResponseListener(this);
        requestSender = new SecureRequestSender(billCallback, this);

        // Every view is stored in a field because the listeners receive only the activity and
        // reach the views through these fields when clicked.
        stepOneLayout = findViewById(R.id.l_steponeotherbillers);
        stepTwoLayout = findViewById(R.id.rl_stepTwootherbillesrs);
        billerIdInput = findViewById(R.id.et_biller_id);
        getBillerNameButton = findViewById(R.id.getpaymentbillerName);
        submitButton = findViewById(R.id.btn_submit_otherbillers);
        customerPhoneInput = findViewById(R.id.OtherBillscustomerPhoneNo);
        descriptionInput = findViewById(R.id.et_input_description_otherbilles);
        amountInput = findViewById(R.id.et_input_billerAmount);
        billerNameView = findViewById(R.id.billerName);
        payOptionSpinner = findViewById(R.id.otherbillesPayOption);
        backButton = findViewById(R.id.backotherbillers);

        backButton.setOnClickListener(new OtherBillersCloseClickListener(OtherBillers.this));

        getBillerNameButton.setOnClickListener(new OtherBillersValidateClickListener(OtherBillers.this));

        submitButton.setOnClickListener(new OtherBillersPayClickListener(OtherBillers.this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes an error-level log entry under the TIMERS tag on every pause. The other lifecycle
        // overrides only call the superclass.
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
     * Builds a new dialog on every call, so two calls in a row show two separate dialogs. No
     * confirm handler is attached here.
     */
    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(OtherBillers.this, 3);
        dialog.setContentText(message);
        dialog.show();
    }
}
