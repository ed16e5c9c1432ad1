/*
 * Hosts a two-step trust account form. The first step looks up a biller and the second pays.
 * onCreate creates a TrustAccResponseListener and a SecureRequestSender built with it, binds the
 * step layouts, inputs, spinner and agent name view to public fields, and wires the back, lookup
 * and pay buttons to listener classes that each receive this activity. The public fields are the
 * state those listeners and the response callback can reach. The lifecycle overrides only call the
 * superclass, except that onPause also logs.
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
import app.billpayments.listeners.SafaricomTrustAccCloseClickListener;
import app.billpayments.listeners.SafaricomTrustLookupListener;
import app.billpayments.listeners.SafaricomTrustPayListener;
import app.billpayments.listeners.TrustAccResponseListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONArray;

public class SafaricomTrustAcc extends AppCompatActivity {
    public String tag = "AwashSchoolFees";

    /**
     * callback is null until onCreate replaces it with the response listener.
     */
    public ResultCallback callback = null;
    public AgentInfo appConfig;
    /**
     * helper is final and is assigned once, in the constructor.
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
     * The phone input is typed as TextInputEditText, so findViewById must find a view of that type
     * under this id, or the assignment fails at runtime.
     */
    public TextInputEditText customerPhoneInput;
    public EditText descriptionInput;
    public EditText customerNameInput;
    public EditText trustAmountInput;

    // Spinner
    public Spinner paymentOptionSpinner;

    // strings
    public String accountNameText;
    /**
     * These strings are not assigned in this class. They are left for code that holds this
     * activity to fill in.
     */
    public String selectedPaymentOption;

    // textviews
    public TextView agentNameView;

    /**
     * appConfig is read from AgentInfo.getInstance() when the activity object is created.
     */
    public SafaricomTrustAcc() {
        new ArrayList<>();
        helper = new Placeholder();
        appConfig = AgentInfo.getInstance();
        new JSONArray();
    }

    /**
     * Creates and shows a new dialog with only content text. The dialog is not stored, so repeated
     * calls can stack several dialogs.
     */
    public void showMessageDialog(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safaricom_trustacc);

        // set listeners and callbacks
        callback = new TrustAccResponseListener(SafaricomTrustAcc.this);
        presenter = new SecureRequestSender(callback, SafaricomTrustAcc.this);

        // initialize layouts
        stepOneLayout = findViewById(R.id.l_steponetrustacc);
        EditText etStudentId = findViewById(R.id.student_name);
        EditText etFeeAmount = findViewById(R.id.amount);
        AppCompatSpinner spinnerPaymentMethod = findViewById(R.id.billSpinnerner);
        stepTwoLayout = findViewById(R.id.rl_stepTwotrustacc);

        // initialize inputs
        billerIdInput = findViewById(R.id.et_biller_id);
        paymentBillerButton = findViewById(R.id.getpaymentbillerName);
        submitButton = findViewById(R.id.btn_submit_trustacc);
        customerPhoneInput = findViewById(R.id.trustacc_custphone);

        TextView billerNametxt = findViewById(R.id.billerName);
        paymentOptionSpinner = findViewById(R.id.otherbillesPayOption);

        backButton = findViewById(R.id.backotherbillers);

        // The agent name view sits in the step-two area, where a lookup result can display a name.
        agentNameView = findViewById(R.id.AgentName);

        EditText etNumber = findViewById(R.id.number);
        // The description, customer name and amount inputs are public so the pay listener can read
        // them when submitting.
        descriptionInput= findViewById(R.id.trustacc_description);
        customerNameInput= findViewById(R.id.trustacc_customerName);
        EditText etMerchant = findViewById(R.id.merchant);
        trustAmountInput= findViewById(R.id.trustacc_amount);

        // set button listeners
        backButton.setOnClickListener(new SafaricomTrustAccCloseClickListener(SafaricomTrustAcc.this));
        paymentBillerButton.setOnClickListener(new SafaricomTrustLookupListener(SafaricomTrustAcc.this));
        submitButton.setOnClickListener(new SafaricomTrustPayListener(SafaricomTrustAcc.this));


    }

    @Override
    public void  onPause()
    {super.onPause();
        // Only onPause logs. onResume, onStart and onUserInteraction only call the superclass.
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
