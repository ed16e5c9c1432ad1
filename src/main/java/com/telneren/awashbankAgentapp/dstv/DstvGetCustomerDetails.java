/*
 * Entry screen where the agent types a card number and asks for it to be looked up. The validate
 * button's listener and the card lookup response listener are both built around this activity.
 * Through its public members they can read the input, use the sender and the dialog, and store the
 * card number. The back arrow has its own close listener, and SessionTimer is started on start and
 * on each interaction.
 */
package com.telneren.awashbankAgentapp.dstv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.dstv.DstvCustomerDetailsCloseListener;
import app.dstv.CardLookupClickListener;
import app.dstv.CardLookupResponseListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

public class DstvGetCustomerDetails
        extends AppCompatActivity
        implements ForegroundListener {

    /* Properties; error handling + networking + etc */
    public String logTag = "BankSchoolFees";
    /**
     * Built in onCreate before requestHandler, whose constructor takes it.
     */
    public ResultCallback paymentApi = null;
    public SecureRequestSender requestHandler;
    public final Placeholder apiConstants = new Placeholder();
    public SweetAlertDialog progressDialog;
    public AgentInfo customerInfo = AgentInfo.getInstance();

    /* Declare XML views */
    public EditText cardNoInput;
    public Button validateButton;
    public ImageView backButton;

    // Properties to hold data for the payment;
    public String cardNumber;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Must precede the findViewById calls, which return null until a layout is set.
        setContentView(R.layout.activity_dstv_get_customer_details);

        // Integrating the API response class
        paymentApi = new CardLookupResponseListener(this);
        requestHandler = new SecureRequestSender(paymentApi, this);

        //Getting the Views
        cardNoInput = findViewById(R.id.et_SanrtCardNo);
        validateButton = findViewById(R.id.validateScard);
        backButton = findViewById(R.id.backDstv);

        //close the activity
        backButton.setOnClickListener(new DstvCustomerDetailsCloseListener(this));

        //Lookup the card number when the validate button is clicked
        validateButton.setOnClickListener(new CardLookupClickListener(this));

    }

    /**
     * Creates a fresh warning dialog for each message, with no confirm handler set.
     */
    public void showMessage(String message) {
        // 3 is the warning dialog type
        SweetAlertDialog messageDialog = new SweetAlertDialog(this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

    @Override
    public void onForeground() {
        // Called through ForegroundListener, the interface under which this activity is passed to
        // SessionTimer.start. It opens MainActivity and finishes this screen.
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
        // Starts the timer when the screen becomes visible, before any interaction.
        SessionTimer.start(this, this);
        Log.e("TIMERS","OnStart () &&& Starting timer");
    }
}
