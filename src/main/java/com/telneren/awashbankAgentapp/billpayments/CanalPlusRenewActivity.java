/*
 * Shows the details of an existing Canal+ subscription for renewal: amount, card number, end date,
 * base and main offer. The values come from the "params" JSON extra and a separate "numCard"
 * extra. Parsed values stay in public fields next to the phone input and payment-method spinner,
 * so the renew and close listeners, which get this activity, can use them. A session timer
 * restarts on start and on every user interaction, and onForeground opens MainActivity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.billpayments.listeners.CanalPlusRenewCloseListener;
import app.billpayments.listeners.CanalPlusRenewSubmitListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CanalPlusRenewActivity extends AppCompatActivity implements ForegroundListener {

    /**
     * Assigned from the shared singleton but not read in this class.
     */
    public AgentInfo appConfig = AgentInfo.getInstance();
    public Button renewButton;
    public TextView packageView;
    public TextView amountView;
    public TextView customerNumberView;
    public TextView nextPaymentView;
    public Spinner paymentMethodSpinner;
    public String subscriberNumber;
    public String cardNumber;
    public EditText phoneInput;
    public String billAmount;
    public JSONObject paramsObject;
    public String transactionNumber;
    public String endDate;
    public String mainOfferCode;
    public String mainOfferLabel;
    public String idBase;
    public String durationCode;
    public ImageView backButton;
    public String tokenId;

    @Override
    public void onForeground() {
        // Starts MainActivity without finishing this activity.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_canal_plus_layout);

        renewButton = findViewById(R.id.btn_submit_renew);
        packageView = findViewById(R.id.canal_package);
        // Kept local because only onCreate sets its text; it shows the offer label and code on two
        // lines.
        TextView packageLabelText = findViewById(R.id.canal_package_txt);
        amountView = findViewById(R.id.amount);
        customerNumberView = findViewById(R.id.cust_no);
        nextPaymentView = findViewById(R.id.next_payment);
        paymentMethodSpinner = findViewById(R.id.paymentMethodRenew);
        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new CanalPlusRenewCloseListener(this));

        Intent intent = getIntent();
        // The card number comes from its own extra, not from the params JSON, so a JSON failure
        // does not affect it.
        cardNumber = intent.getStringExtra("numCard");

        phoneInput = findViewById(R.id.CanalRenewcustomerPhoneNo);

        //Retrieve extra data
        try {
            // Keys are read in order and the first missing one ends the block. For example, a
            // missing "endDate" leaves endDate and every later field null.
            paramsObject = new JSONObject(intent.getStringExtra("params"));

            billAmount = paramsObject.getString("canalBillAmount");
            endDate = paramsObject.getString("endDate");
            subscriberNumber = paramsObject.getString("numSubscriber");
            idBase = paramsObject.getString("idBase");
            transactionNumber = paramsObject.getString("transactionNumber");
            mainOfferCode = paramsObject.getString("mainOffercode");
            mainOfferLabel = paramsObject.getString("mainOfferlabel");
            durationCode = paramsObject.getString("durationCode");
            tokenId = paramsObject.getString("tokenId");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With billAmount null, string concatenation shows the word "null" followed by the
        // currency string.
        amountView.setText(billAmount + " " + getResources().getString(R.string.BIR));
        customerNumberView.setText(cardNumber);
        nextPaymentView.setText(endDate);
        packageView.setText(idBase);
        // Label and code are joined with a newline, which is why this view is allowed two lines
        // below.
        packageLabelText.setText(mainOfferLabel + "\n" + mainOfferCode);

        // setMaxWidth takes pixels, so each value is capped at 350 px and kept to one line.
        amountView.setMaxWidth(350);
        amountView.setMaxLines(1);

        customerNumberView.setMaxWidth(350);
        customerNumberView.setMaxLines(1);

        nextPaymentView.setMaxWidth(350);
        nextPaymentView.setMaxLines(1);

        packageView.setMaxWidth(350);
        packageView.setMaxLines(1);

        packageLabelText.setMaxWidth(350);
        packageLabelText.setMaxLines(2);

        // Renewal itself happens in this listener; nothing is sent from onCreate.
        renewButton.setOnClickListener(new CanalPlusRenewSubmitListener(this));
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
    public void onStart() {
        // Restarts the timer each time the activity becomes visible again, not only on first
        // creation.
        super.onStart();
        // (re)start the screen timer with this activity as its listener
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        // Restarting on each interaction means only inactivity lets the timer run out.
        super.onUserInteraction();
        //Touched
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
