/*
 * Two-button payment screen that makes no network call in onCreate. It connects a details
 * listener, a pay listener and a close listener, each built around this activity, and gives the
 * secure sender a response listener. Those objects read and write the inputs, the two layouts, the
 * progress dialog and the customer and amount fields through this class's public members. Unlike
 * the other screens here it does not override onStart, so SessionTimer.start is first called from
 * user interaction.
 */
package com.telneren.awashbankAgentapp.dstv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.dstv.CustomPaymentResponseListener;
import app.dstv.DstvCustomPaymentCloseListener;
import app.dstv.DstvCustomPaymentSubmitListener;
import app.dstv.DstvCustomPaymentClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

public class DstvCustomPayment
        extends AppCompatActivity
        implements ForegroundListener {


    /* Properties; error handling + networking + etc */
    public String logTag = "MainActivity";
    /**
     * Created before requestHandler because the sender's constructor takes it.
     */
    public ResultCallback paymentApi = null;
    public SecureRequestSender requestHandler;
    public final Placeholder apiConstants = new Placeholder();
    public SweetAlertDialog progressDialog;
    public AgentInfo customerInfo = AgentInfo.getInstance();

    /* Declare XML views */
    public Button submitButton;
    public Button detailsButton;
    public EditText amountInput;
    public EditText customAmountInput;
    /**
     * Public so code holding the activity can toggle them. This class never changes their
     * visibility.
     */
    public LinearLayout stepTwoLayout;
    public LinearLayout stepOneLayout;
    public EditText phoneInput;
    public Spinner payOptionSpinner;
    public ImageView backButton;

    // Data for the payment
    public String customerName;
    public String customerNumber;
    public String amount;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Has to run before any findViewById call, because the lookups return null without a
        // layout.
        setContentView(R.layout.activity_dstv_custom_payment);

        //Initializing the API response
        paymentApi = new CustomPaymentResponseListener(this);
        requestHandler = new SecureRequestSender(paymentApi, this);

        //Hooking up the views
        amountInput = findViewById(R.id.entercustomAmount);
        customAmountInput = findViewById(R.id.et_inputcusteAmount);
        stepTwoLayout = findViewById(R.id.stepTwocustoem);
        stepOneLayout = findViewById(R.id.l_steponecustom);
        payOptionSpinner = findViewById(R.id.customPackagePaymentOption);
        phoneInput = findViewById(R.id.customePaymentPhoneNo);
        detailsButton = findViewById(R.id.getCustomDetails);
        submitButton = this.findViewById(R.id.btn_submit_custom);
        backButton = findViewById(R.id.backcustom);

        //Close the activity
        backButton.setOnClickListener(new DstvCustomPaymentCloseListener(this));

        //Fetch customer details
        detailsButton.setOnClickListener(new DstvCustomPaymentSubmitListener(this));

        //submit payment
        submitButton.setOnClickListener(new DstvCustomPaymentClickListener(this));

    }


    /**
     * New warning dialog per call, showing the given text with no confirm handler set here.
     */
    public void showMessage(String message) {
        // 3 is the warning dialog type
        SweetAlertDialog messageDialog = new SweetAlertDialog(this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

    @Override
    public void onForeground() {
        // Reached as the ForegroundListener given to SessionTimer.start. It opens MainActivity and
        // finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS","onPause()");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS","onResume()");
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // With no onStart override here, this is the only place in this class that calls
        // SessionTimer.start, so the first touch or key event starts the timer.
        SessionTimer.start(this, this);
        Log.e("TIMERS","User interacting with screen");
    }
}
