/*
 * Screen for paying traffic penalties. onCreate inflates the layout and binds its inputs, buttons,
 * spinner and layouts to public fields. It wires the back image to close the screen, and the
 * pay-bill and send-money images to open TrafficPayment2 and penalty registration, each of which
 * finishes this screen. Session timing goes through SessionTimer.start, called when the activity
 * starts and on every user interaction with this activity as the ForegroundListener; onForeground
 * replaces the screen with MainActivity.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import androidx.appcompat.app.AppCompatActivity;
import common.SessionTimer;

public class TrafficPenaltyActivity extends AppCompatActivity implements ForegroundListener {
    public EditText invoiceNumberInput, penaltyAmountInput, penaltyDescriptionInput;
    public ImageView payBillImage, sendMoneyImage, backImage;
    public Button submitButton, secondSubmitButton;
    public Spinner debitAccountSpinner;
    public LinearLayout payPenaltyLayout;
    /**
     * Initialized when the activity object is constructed, before onCreate runs, from
     * AgentInfo.getInstance.
     */
    public AgentInfo sessionManager = AgentInfo.getInstance();
    public LinearLayout stepTwoLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traffic_penalty2);

        invoiceNumberInput = (EditText) findViewById(R.id.et_invoiceNo);

        submitButton = (Button) findViewById(R.id.btn_submit);

        penaltyAmountInput = (EditText) findViewById(R.id.et_input_penaltyAmount);

        debitAccountSpinner = (Spinner)findViewById(R.id.penaltyDepitAccount);
        secondSubmitButton = (Button) findViewById(R.id.btn_submit1);

        penaltyDescriptionInput = (EditText) findViewById(R.id.et_input_description_penalty);

        payBillImage = (ImageView) findViewById(R.id.paybillpayments_image);
        sendMoneyImage = (ImageView) findViewById(R.id.sendmoney_image);
        backImage = (ImageView) findViewById(R.id.backtraffic);
        backImage.setOnClickListener(new FinishOnClickListener(this));
        payPenaltyLayout = (LinearLayout) findViewById(R.id.pay_penalty);
        stepTwoLayout = (LinearLayout) findViewById(R.id.rl_stepTwopenalty);

        // Both image listeners finish this activity after starting their target, so back from
        // those screens does not return here.
        payBillImage.setOnClickListener(new OpenTrafficPayment2ClickListener(this));

        sendMoneyImage.setOnClickListener(new OpenTrafficPenaltyRegistrationClickListener(this));

        // Built with a text view id but no item list, so the debit account spinner starts with no
        // entries.
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.debitAccountSpinner.setAdapter(adapter);
    }


    @Override
    public void onForeground() {
        // Runs through the ForegroundListener interface handed to SessionTimer. MainActivity is
        // started before finish(), replacing this screen rather than sitting beneath it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume only log under TIMERS; the timer calls live in onStart and
        // onUserInteraction.
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS", "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The activity is passed twice, once as itself and once as the ForegroundListener this
        // class implements.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Android calls this for each touch, key or trackball event on the activity, so every
        // interaction calls SessionTimer.start again.
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
