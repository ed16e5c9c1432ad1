/*
 * Payment screen that only connects views to listeners. Unlike the product screens, it sends no
 * request when it is created. The details button and the submit button each get a listener built
 * around this activity, and the response listener handed to the secure sender receives the
 * results. Those listeners reach the inputs, the two layouts, the dialog and the customer fields
 * through this class's public members. SessionTimer is started on start and again on every user
 * interaction.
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
import app.dstv.BoxOfficeResponseListener;
import app.dstv.BoxOfficeCloseClickListener;
import app.dstv.BoxOfficePayClickListener;
import app.dstv.BoxOfficeAmountClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

public class DstvBoxOffice
        extends AppCompatActivity
        implements ForegroundListener {


    /* Properties; error handling + networking + etc */
    public String logTag = "MainActivity";
    /**
     * Created in onCreate before requestHandler, whose constructor takes it.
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
     * Held as fields so code holding this activity can show or hide either layout. Nothing in this
     * class changes their visibility.
     */
    public LinearLayout stepTwoLayout;
    public LinearLayout stepOneLayout;
    public EditText phoneInput;
    public Spinner payOptionSpinner;
    public ImageView backButton;

    // Data for the payment
    public String customerName;
    public String customerNumber;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Must come before the findViewById calls, which return null until a layout is set.
        setContentView(R.layout.activity_dstv_box_office);

        //Initializing the API response
        paymentApi = new BoxOfficeResponseListener(this);
        requestHandler = new SecureRequestSender(paymentApi, this);

        //Hooking up the views
        amountInput = findViewById(R.id.entercustomAmount);
        customAmountInput = findViewById(R.id.et_inputcusteAmount);
        stepTwoLayout = findViewById(R.id.stepTwocustoem);
        stepOneLayout = findViewById(R.id.l_steponecustom);
        payOptionSpinner = findViewById(R.id.boxOfficePayOptions);
        phoneInput = findViewById(R.id.BoxOfficePhoneNo);
        detailsButton = findViewById(R.id.getboxofficeDetails);
        submitButton = this.findViewById(R.id.btn_submit_custom);
        backButton = findViewById(R.id.backbox);

        //Close the activity
        backButton.setOnClickListener(new BoxOfficeCloseClickListener(this));

        //Fetch customer details
        detailsButton.setOnClickListener(new BoxOfficeAmountClickListener(this));

        //submit payment
        submitButton.setOnClickListener(new BoxOfficePayClickListener(this));

    }


    /**
     * Builds a new warning dialog on each call, with the given text and no confirm handler of its
     * own.
     */
    public void showMessage(String message) {
        // 3 is the warning dialog type
        SweetAlertDialog messageDialog = new SweetAlertDialog(this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

    @Override
    public void onForeground() {
        // Reached as the ForegroundListener passed to SessionTimer.start. It opens MainActivity
        // and finishes this screen so that back does not return here.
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
        // Called on every touch or key event, so each interaction calls SessionTimer.start again.
        SessionTimer.start(this, this);
        Log.e("TIMERS","User interacting with screen");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Starts the timer as soon as the screen is visible, before any interaction.
        SessionTimer.start(this, this);
        Log.e("TIMERS","OnStart () &&& Starting timer");
    }
}
