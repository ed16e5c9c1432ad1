/*
 * Screen for paying a DStv PVR amount: on creation it wires the back arrow and the submit button
 * to listener objects, then sends a GETPVRDETAILS request through a SecureRequestSender whose
 * replies go to a PvrPaymentResponseListener built around this activity. The widgets, dialog,
 * sender and value fields are public, and the activity itself is passed to each listener. A
 * progress dialog that cannot be cancelled is shown before the request goes out. SessionTimer is
 * started in onStart and again on every user interaction, and onForeground returns to MainActivity
 * and closes this screen.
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

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.api.v3.Placeholder;
import app.dstv.PvrPaymentResponseListener;
import app.dstv.DstvPvrPaymentCloseListener;
import app.dstv.DstvPvrPaymentSubmitListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

import org.json.JSONObject;

public class DstvPvrPayment extends AppCompatActivity implements ForegroundListener {

    /**
     * Shared agent session object; its customerNumber goes into the PVR details request.
     */
    public AgentInfo sessionInfo = AgentInfo.getInstance();
    @SuppressWarnings("unused")
    public String activityTag = MainActivity.class.getSimpleName();
    public SweetAlertDialog progressDialog;
    public final Placeholder apiConstants = new Placeholder();
    public EditText amountBox, pvrCustPhnBox;
    public Spinner paymentOptionSpinner;
    public String pendingAmount, selectedOption, pvrNumber;
    public Button customPvr;
    public ResultCallback networkHandler = null;
    public SecureRequestSender paymentRequester;
    public ImageView backPvr;

    /**
     * Creates and shows a new dialog on each call with only content text set; nothing here keeps
     * or dismisses it.
     */
    public void showAlert(String alertMessage) {
        final SweetAlertDialog dialog = new SweetAlertDialog(DstvPvrPayment.this, 3);
        dialog.setContentText(alertMessage);
        dialog.show();
    }

    @Override
    public void onCreate (Bundle savedInstanceBundle) {

        super.onCreate(savedInstanceBundle);


        setContentView(R.layout.activity_dstv_pvr_payment);

        // The response listener must exist before the sender, which takes it as its result
        // callback; both are given this activity.
        networkHandler = new PvrPaymentResponseListener(this);
        paymentRequester = new SecureRequestSender(networkHandler, this);

        pvrCustPhnBox = (EditText)findViewById(R.id.pvrCustomerPhoneNo);
        amountBox = (EditText)findViewById(R.id.et_pvrAmount);
        paymentOptionSpinner = (Spinner)findViewById(R.id.pvrPaymentOption);

        backPvr = (ImageView)findViewById(R.id.backPvr);
        backPvr.setOnClickListener(new DstvPvrPaymentCloseListener(this));

        //Fetch PVR details
        JSONObject getPvrRequest = new JSONObject();
        // Any exception while building the JSON, showing the dialog or sending is only printed,
        // and onCreate still goes on to wire the submit button below.
        try{
            getPvrRequest.put("action", "getpvrdetails");
            getPvrRequest.put("username", null);
            getPvrRequest.put("customerNumber", sessionInfo.customerNumber);
            //Alert the user
            progressDialog = new SweetAlertDialog(DstvPvrPayment.this, 5);
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            progressDialog.setTitleText("Fetching PVR details...");
            // The user cannot dismiss it with back or an outside tap, so it stays up until code
            // holding the public progressDialog field dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            //Send the request
            paymentRequester.sendSecureRequest(
                    "GETPVRDETAILS",
                    "https://agency.bank.example:8443/supperAgency",
                    getPvrRequest);
        } catch(Exception e ){
            e.printStackTrace();
        }

        customPvr = (Button) findViewById(R.id.btn_submit_custom);
        customPvr.setOnClickListener(new DstvPvrPaymentSubmitListener(this));

    }

    @Override
    public void onForeground() {
        // Replaces this screen with MainActivity; finish() removes it from the back stack so back
        // does not return to the payment form.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes this activity twice, as the screen and as the ForegroundListener that implements
        // onForeground.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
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

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Calls SessionTimer.start again on every touch or key event, as onStart does, whereas
        // onPause and onResume only log.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
