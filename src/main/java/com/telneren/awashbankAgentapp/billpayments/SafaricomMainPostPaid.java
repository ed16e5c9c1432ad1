/*
 * Shows a menu of four cards, and each card opens its own activity: bill payment, deposits, trust
 * account or dealer deposit. onCreate inflates the layout, finds the back button and the cards,
 * and gives each card a click listener that starts its target activity with an explicit Intent
 * that carries no extras. The back button gets a close listener built with this activity. The
 * other lifecycle overrides only call the superclass, and onPause and onResume also write an
 * error-level log line under the TIMERS tag.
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

import app.agent.data.AgentInfo;
import app.billpayments.listeners.SafaricomPostPaidCloseListener;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class SafaricomMainPostPaid extends AppCompatActivity {

    public ImageView backButton;
    public CardView prepaidCard;
    public CardView prepaidCard2;
    public CardView prepaidCard3;
    public CardView prepaidCard4;

    /**
     * The value returned by AgentInfo.getInstance() is not stored, so this constructor keeps no
     * reference to it.
     */
    public SafaricomMainPostPaid() {
        AgentInfo.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safaricom_main_postpaid);

        //Initialize views
        backButton = findViewById(R.id.backShchoolFee);
        // The card fields must be set before the listeners below are attached. If an id were
        // missing from this layout, findViewById would return null and the setOnClickListener call
        // would throw.
        prepaidCard = findViewById(R.id.PrepaidCard);
        prepaidCard2 = findViewById(R.id.PrepaidCard2);
        prepaidCard3 = findViewById(R.id.PrepaidCard3);
        prepaidCard4= findViewById(R.id.PrepaidCard4);



        LinearLayout linearLayout = findViewById(R.id.schoolID);
        LinearLayout steTwo = findViewById(R.id.rl_stepTwoe);
        LinearLayout submit = findViewById(R.id.submitLayout);
        EditText ETstudentId = findViewById(R.id.et_input_studentId);
        EditText ETstudentName = findViewById(R.id.et_input_studentName);
        EditText ETfeeAmount = findViewById(R.id.et_input_feeAmount);
        AppCompatSpinner paymentMethod = findViewById(R.id.awashSchoolFeesPaymentMethod);
        EditText schoolFeescustomerPhoneNo = findViewById(R.id.SchoolFeescustomerPhoneNo);
        EditText unicashstudentId = findViewById(R.id.et_input_UnicashstudentId);
        TextInputLayout unicashstudentIdContainer = findViewById(R.id.txt_UNICASH_studentId);


        // set listeners for views

        backButton.setOnClickListener(new SafaricomPostPaidCloseListener(SafaricomMainPostPaid.this));

        // Handle prepaid card clicks
        prepaidCard.setOnClickListener(new View.OnClickListener() {
            // startActivity pushes the bill screen on top. This menu is never finished, so Back
            // from the new screen returns here.
            @Override
            public void onClick(View v) {
                // Handle Prepaid Postpaid click
                Intent intent = new Intent(SafaricomMainPostPaid.this, SafaricomPostPaidBill.class);
                startActivity(intent);

            }
        });

        // Handle prepaid deposit
        prepaidCard2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
                {
                // Handle Prepaid Deposits click
                    Intent intent = new Intent(SafaricomMainPostPaid.this, SafaricomPostpaidDeposits.class);
                    // Same pattern as the first card, with the deposits activity as the target.
                    startActivity(intent);
                }
        });

        // Handle prepaid Trust
        prepaidCard3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Handle Trust Account click
                Intent intent = new Intent(SafaricomMainPostPaid.this, SafaricomTrustAcc.class);
                // Opens the trust account screen. This menu stays in the back stack behind it.
                startActivity(intent);
            }
        });


        // Handle prepaid dealer
        prepaidCard4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Handle Dealer Deposit click
                Intent intent = new Intent(SafaricomMainPostPaid.this, SafaricomDealerDeposit.class);
                // Opens the dealer deposit screen. As with every card here, no data is passed to
                // the new activity.
                startActivity(intent);
            }
        });


    }






    @Override
    public void  onPause()
    {super.onPause();
        // The message is logged at error level, so it appears even when logcat is filtered down to
        // errors.
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onResume()
    {super.onResume();
        Log.e("TIMERS", "onResume()");
    }


    /**
     * onStart and onUserInteraction only call the superclass and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }




}
