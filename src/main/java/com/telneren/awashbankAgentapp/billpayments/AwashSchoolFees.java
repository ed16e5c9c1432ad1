/*
 * Wires the school-fee entry screen. Two cards start FeesByPhone and FeesByCodeActivity with plain
 * intents and no extras. The submit layout sends a "getUnicashStudent" request that carries the
 * trimmed Unicash student id. The reply goes to the AwashSchoolFeesResponseListener held in
 * controller, which each click passes to a fresh SecureRequestSender.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputLayout;

import app.agent.data.AgentInfo;
import app.billpayments.listeners.AwashSchoolFeesCloseListener;
import app.billpayments.listeners.AwashSchoolFeesResponseListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen for school fees. It offers three ways to pay, by phone, by code or by Unicash
 * student id, and opens the
 * matching screen for each.
 */
public class AwashSchoolFees extends AppCompatActivity {

    public String tag = AwashSchoolFees.class.getSimpleName();

    /**
     * Null until onCreate assigns it. The submit click reads it only when tapped, which is after
     * onCreate has set it.
     */
    public ResultCallback controller = null;

    {
        // Instance initializer that runs at construction, before onCreate; the AgentInfo instance
        // it returns is not stored.
        AgentInfo.getInstance();
    }

    public LinearLayout schoolIdLayout, stepTwoLayout;
    public ImageView backButton;
    public CardView prepaidCard,prepaidCard2;

    public String studentId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awash_school_fees);

        // Must be set before the click handlers below can fire, because the submit handler passes
        // controller to the sender.
        controller = new AwashSchoolFeesResponseListener(this);

        prepaidCard = findViewById(R.id.PrepaidCard);
        prepaidCard2 = findViewById(R.id.PrepaidCard2);
        schoolIdLayout = findViewById(R.id.schoolID);
        stepTwoLayout = findViewById(R.id.rl_stepTwoe);
        LinearLayout submitReq = findViewById(R.id.submitLayout);


        EditText studentIdInput = findViewById(R.id.et_input_studentId);
        EditText studentNameInput = findViewById(R.id.et_input_studentName);
        final EditText feeAmountInput = findViewById(R.id.et_input_feeAmount);

        final AppCompatSpinner sfPaymentMethod = (AppCompatSpinner) findViewById(R.id.awashSchoolFeesPaymentMethod);


        backButton = findViewById(R.id.backShchoolFee);
          backButton.setOnClickListener(new AwashSchoolFeesCloseListener(this));

        EditText aWashSchoolCustomerPhoneNo = (EditText) findViewById(R.id.SchoolFeescustomerPhoneNo);

        // Read afresh on each submit tap, so the request carries whatever the field holds at that
        // moment, with surrounding spaces trimmed.
        EditText unicashStudentId = (EditText) findViewById(R.id.et_input_UnicashstudentId);
        TextInputLayout unicashStudentIdTxtBox = (TextInputLayout) findViewById(R.id.txt_UNICASH_studentId);


        prepaidCard.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the phone-based screen on top of this one; this activity is not
                        // finished, so Back returns here.
                        Intent intent = new Intent(AwashSchoolFees.this, FeesByPhone.class);
                        startActivity(intent);
                    }
                }
        );

        prepaidCard2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as the first card, but for payment by code; no data is
                        // passed to the next screen.
                        Intent intent = new Intent(AwashSchoolFees.this, FeesByCodeActivity.class);
                        startActivity(intent);
                    }
                }
        );

        // The Unicash student lookup; AwashSchoolFeesResponseListener opens UnicashSchoolFees.
        submitReq.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject request = new JSONObject();
                        // The keys are literals and the values are strings, so put has nothing to
                        // reject and the catch is not expected to run; the request would still be
                        // sent if it did.
                        try {
                            request.put("action", "getUnicashStudent");
                            request.put("studentId", unicashStudentId.getText().toString().trim());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A new sender is built on each tap, so every tap sends its own request.
                        // The first argument is the request name, passed together with the JSON
                        // body.
                        new SecureRequestSender(controller, AwashSchoolFees.this)
                                .sendSecureRequest("VALIDATESCHOOLID", "https://agency.bank.example:8443/supperAgency", request);
                    }
                }
        );



    }

    /**
     * Only delegates to super; unlike the menu screens, this activity does not start SessionTimer
     * here or on user interaction.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS", "onResume()");
    }
}
