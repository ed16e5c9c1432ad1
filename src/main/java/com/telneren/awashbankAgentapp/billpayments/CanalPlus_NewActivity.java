/*
 * Shows the bill summary for a new Canal+ subscription after an offer and duration were chosen,
 * reusing the renewal layout but switching which of its sections are visible. Offer and duration
 * text come from intent extras, and bill details are parsed from the "params" JSON into public
 * fields. The "offer" extra is handed to the pay listener, and reset, back and pay each get this
 * activity. A session timer restarts on start and on every user interaction, and onForeground
 * opens MainActivity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.billpayments.listeners.CanalPlusNewCloseListener;
import app.billpayments.listeners.CanalPlusNewSubmitListener;
import app.billpayments.listeners.CanalPlusCloseClickListener3;

import org.json.JSONException;
import org.json.JSONObject;

public class CanalPlus_NewActivity extends AppCompatActivity implements ForegroundListener {

    /**
     * Fields given "" as a start value show blank text instead of "null" when parsing stops before
     * reaching them. transactionNumber, tokenId and durationCode have no start value and stay
     * null.
     */
    public String cardNumber = "";
    public LinearLayout textLayout, hiddenLayout;
    public LinearLayout coolLayout;
    public LinearLayout submitContainer;
    public LinearLayout hiddenSubmitLayout;
    public EditText offerInput;
    public EditText durationInput;
    public TextView packageView;
    public TextView amountView;

    public TextView customerNumberView;
    public TextView nextPaymentView;
    public Button resetButton;
    public Button payButton;
    public AgentInfo appConfig = AgentInfo.getInstance();
    public ImageView backButton;
    public Spinner paymentMethodSpinner;
    public String billAmount = "";
    public String transactionNumber;
    public String endDate = "";
    public String subscriberNumber = "";
    public JSONObject paramsObject;
    public String mainOfferCode = "";
    public EditText phoneInput;
    public String mainOfferLabel = "";
    public String idBase = "";
    public String tokenId;
    public String durationCode;

    @Override
    public void onForeground() {
        // Starts MainActivity without finishing this activity.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_canal_plus_layout);

        // In this layout these two ids are text fields that display the chosen offer and duration.
        offerInput = findViewById(R.id.offer_list);
        durationInput = findViewById(R.id.duration_list);
        packageView = findViewById(R.id.canal_package);
        amountView = findViewById(R.id.amount);
        TextView packageLabelText = findViewById(R.id.canal_package_txt);
        customerNumberView = findViewById(R.id.cust_no);
        nextPaymentView = findViewById(R.id.next_payment);
        resetButton = findViewById(R.id.btn_reset);
        payButton = findViewById(R.id.btn_pay);
        textLayout = findViewById(R.id.layoutText);
        // These calls pick which sections of the shared layout appear for a new subscription.
        // layoutText, cool and submitlayout are shown, while layoutText1 and submitLayout are
        // hidden.
        textLayout.setVisibility(View.VISIBLE);
        hiddenLayout = findViewById(R.id.layoutText1);
        hiddenLayout.setVisibility(View.GONE);
        coolLayout = findViewById(R.id.cool);
        coolLayout.setVisibility(View.VISIBLE);

        submitContainer = findViewById(R.id.submitlayout);
        submitContainer.setVisibility(View.VISIBLE);
        hiddenSubmitLayout = findViewById(R.id.submitLayout);
        hiddenSubmitLayout.setVisibility(View.GONE);

        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new CanalPlusCloseClickListener3(this));

        phoneInput = findViewById(R.id.CanalRenewcustomerPhoneNo);
        paymentMethodSpinner = findViewById(R.id.paymentMethodRenew);

        Intent intent = getIntent();
        // "offer" and "Offer" are separate extras that differ only in case. The lowercase one is
        // passed to the pay listener, and the capitalised one is only displayed.
        String offerCode = intent.getStringExtra("offer");


        offerInput.setText(intent.getStringExtra("Offer"));
        durationInput.setText(intent.getStringExtra("duration"));

        String billDetails = intent.getStringExtra("params");
        // Replaces the "" start value; it becomes null if the extra is absent.
        cardNumber = intent.getStringExtra("numCard");

        try {
            // The first missing key ends the block, and every later field keeps its start value.
            // For example, a missing "endDate" leaves endDate and subscriberNumber as "" and
            // tokenId null.
            paramsObject = new JSONObject(billDetails);

            billAmount = paramsObject.getString("canalBillAmount");
            transactionNumber = paramsObject.getString("transactionNumber");
            endDate = paramsObject.getString("endDate");
            subscriberNumber = paramsObject.getString("numSubscriber");
            tokenId = paramsObject.getString("tokenId");
            idBase = paramsObject.getString("idBase");
            durationCode = paramsObject.getString("durationCode");
            mainOfferCode = paramsObject.getString("mainOffercode");
            mainOfferLabel = paramsObject.getString("mainOfferlabel");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With the default "", the amount view shows just " BIR".
        amountView.setText(billAmount + " BIR");
        customerNumberView.setText(cardNumber);
        nextPaymentView.setText(endDate);
        packageView.setText(idBase);
        // Label and code go on separate lines, which matches the two-line limit set below.
        packageLabelText.setText(mainOfferLabel + "\n" + mainOfferCode);

        // Widths are in pixels; each value is capped at 350 px.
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


        // The reset button gets the close-type listener with this activity.
        resetButton.setOnClickListener(new CanalPlusNewCloseListener(this));

        // The offer code handed over comes from the intent extra, not from mainOfferCode in the
        // params JSON.
        payButton.setOnClickListener(new CanalPlusNewSubmitListener(this, offerCode));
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
        super.onStart();
        // (re)start the screen timer with this activity as its listener
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        //Touched
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }

}
