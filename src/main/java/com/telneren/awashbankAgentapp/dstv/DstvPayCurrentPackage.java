/*
 * Screen for paying the customer's current bill. onCreate shows a progress dialog that cannot be
 * cancelled and requests the due amount and date for the customer number held in AgentInfo. The
 * reply goes to a DstvCurrentBillListener built around this activity. The amount, due date, phone
 * and product fields are public, so that listener and the submit listener can fill and read them.
 * Unlike the other screens, its warning dialog has a confirm listener attached.
 */
package com.telneren.awashbankAgentapp.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.dstv.DstvCurrentBillListener;
import app.dstv.DstvPackageServicesDialogListener;
import app.dstv.DstvPayCurrentPackageClickListener;
import app.dstv.DstvPayCurrentPackageCloseListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

import org.json.JSONObject;

public class DstvPayCurrentPackage
        extends AppCompatActivity
        implements ForegroundListener {


    /* Properties; error handling + networking + etc */
    public String logTag = "MainActivity";
    /**
     * Must be created before requestHandler, because it is passed to the sender's constructor.
     */
    public ResultCallback paymentApi = null;
    public SecureRequestSender requestHandler;
    public final Placeholder apiConstants = new Placeholder();
    public SweetAlertDialog progressDialog;
    /**
     * Shared agent record. Its customerNumber is read once in onCreate for the bill request.
     */
    public AgentInfo customerInfo = AgentInfo.getInstance();

    /* Declare XML views */
    public Button submitButton;
    public EditText amountInput;
    public EditText phoneInput;
    public EditText dueDateInput;
    public Spinner payOptionSpinner;
    public ImageView backButton;

    // Current package details for the payment
    public String productPriceInBir;
    public String productPrice;
    public String productCode;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Must come before the findViewById calls, which return null until a layout is set.
        setContentView(R.layout.activity_dstv_pay_current_package);

        //Initializing the API response
        paymentApi = new DstvCurrentBillListener(this);
        requestHandler = new SecureRequestSender(paymentApi, this);

        //Hooking up the views
        submitButton = this.findViewById(R.id.btn_submit_currentPackage);
        amountInput = findViewById(R.id.et_inputAmount);
        payOptionSpinner = this.findViewById(R.id.currentPackagePaymentOptions);
        phoneInput = findViewById(R.id.currentpackagePhoneNo);
        dueDateInput = findViewById(R.id.et_DueDate);
        backButton = findViewById(R.id.backcurrent);

        //Close the activity
        backButton.setOnClickListener(new DstvPayCurrentPackageCloseListener(this));

        // get current package due amount and date
        JSONObject arrivalData = new JSONObject();
        try {
            arrivalData.put("action", "dstvgetdueamountanddate");
            // org.json removes a key whose value is null, so the body carries only action and
            // customerNumber.
            arrivalData.put("username", null);
            arrivalData.put("customerNumber", customerInfo.customerNumber);

            // 5 is the progress dialog type
            progressDialog = new SweetAlertDialog(this, 5);
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            progressDialog.setTitleText("Fetching your current bill...");
            // The dialog cannot be closed with back while the bill request is pending. The field
            // lets the reply handler reach it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The request label, the endpoint and the JSON body, in that order.
            requestHandler.sendSecureRequest(
                    "DSTVCURRENTBILL",
                    "https://agency.bank.example:8443/supperAgency",
                    arrivalData
            );
        } catch (Exception e) {
            // Errors are only printed, and setup continues so the submit listener is still
            // attached.
            e.printStackTrace();
        }
        //submit payment
        submitButton.setOnClickListener(new DstvPayCurrentPackageClickListener(this));

    }

    /**
     * Each call builds a new warning dialog. Its confirm button runs a
     * DstvPackageServicesDialogListener built around this activity, so closing the message can
     * also act on this screen.
     */
    public void showMessage(String message) {
        // 3 is the warning dialog type
        SweetAlertDialog messageDialog = new SweetAlertDialog(this, 3);
        messageDialog.setContentText(message);
        messageDialog.setConfirmClickListener(new DstvPackageServicesDialogListener(this));
        messageDialog.show();
    }

    @Override
    public void onForeground() {
        // Reached as the ForegroundListener passed to SessionTimer.start. It opens MainActivity
        // and finishes this screen.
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
        // Every touch or key event calls SessionTimer.start again.
        SessionTimer.start(this, this);
        Log.e("TIMERS","User interacting with screen");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Starts the timer as soon as the screen is visible.
        SessionTimer.start(this, this);
        Log.e("TIMERS","OnStart () &&& Starting timer");
    }
}
