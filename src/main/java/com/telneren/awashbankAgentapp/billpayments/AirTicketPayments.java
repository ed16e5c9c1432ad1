/*
 * Builds the air-ticket payment form and hands its actions to separate listener objects, each
 * given this activity. The airline spinner is filled from the agent session's service list. A
 * SecureRequestSender is built with an AirTicketResponseListener as its callback, so server
 * replies go to that listener and not to this class. Form values, both spinners and the two step
 * layouts are public fields, which lets those listeners read them and switch between the steps.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.billpayments.listeners.AirTicketCloseClickListener;
import app.billpayments.listeners.AirTicketPayClickListener;
import app.billpayments.listeners.AirTicketResponseListener;
import app.billpayments.listeners.AirTicketValidateClickListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

import org.json.JSONArray;
import org.json.JSONException;

public class AirTicketPayments extends AppCompatActivity {

    public String tag = AirTicketPayments.class.getSimpleName();

    /**
     * Stays null until onCreate, which must assign it before presenter is built, because the
     * sender takes it as its callback.
     */
    public ResultCallback controller = null;
    public final Placeholder gateway = new Placeholder();
    public SecureRequestSender presenter;
    public AgentInfo session = AgentInfo.getInstance();
    /**
     * Points to the same array as session.serviceList. Each entry should hold an "airlinesName"
     * string for the spinner.
     */
    public JSONArray airlinesArray;
    /**
     * The four form strings start empty, while ticketNumber and airlineCode start null; this class
     * never assigns any of them again.
     */
    public String pnr = "",
            passengerName = "",
            description = "",
            amount = "",
            ticketNumber,
            airlineCode;

    public EditText pnrInput, customerPhoneInput, passengerNamesInput, descriptionInput, ticketAmountInput;
    public AppCompatSpinner airlinesSpinner, accountSpinner;
    public Button payDetailsButton, submitButton;
    public ImageView backButton;
    public LinearLayout stepOneLayout, stepTwoLayout;
    public SweetAlertDialog messageDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_ticket_payments);

        // The listener is created first so that the sender on the next line gets a non-null
        // callback.
        controller = new AirTicketResponseListener(this);
        presenter = new SecureRequestSender(controller, this);

        airlinesSpinner = findViewById(R.id.airlinesList);
        pnrInput = findViewById(R.id.et_input_pnr);
        payDetailsButton = findViewById(R.id.getpaymentdetails);
        submitButton = findViewById(R.id.btn_submitAirtickreq);
        stepOneLayout = findViewById(R.id.l_steponeAirlines);
        stepTwoLayout = (LinearLayout) findViewById(R.id.rl_stepTwoAirlines);

        descriptionInput = findViewById(R.id.et_input_description);
        customerPhoneInput = (EditText) findViewById(R.id.AirLinescustomerPhoneNo);
        passengerNamesInput = findViewById(R.id.et_input_passerNames);
        ticketAmountInput = findViewById(R.id.et_input_ticketAmount);

        accountSpinner = findViewById(R.id.AirlinesDepitAccount);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new AirTicketCloseClickListener(this));


        // Must be non-null by the time this screen opens, since its length is read right after the
        // adapter is set.
        airlinesArray = session.serviceList;

        // The adapter starts empty and is attached before any names are added; each add below goes
        // into the spinner it already feeds.
        ArrayAdapter<String> airlinesListAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        airlinesListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        airlinesSpinner.setAdapter(airlinesListAdapter);

        int len = airlinesArray.length();

        for (int i = 0; i < len; i++) {
            // An entry with no readable "airlinesName" only prints a stack trace and is skipped.
            // Example: if entry 1 of 3 fails, the spinner shows two names, and spinner position 1
            // then matches array index 2.
            try {
                airlinesListAdapter.add(airlinesArray.getJSONObject(i).getString("airlinesName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Refreshes the spinner once, after every readable name has been added.
        airlinesListAdapter.notifyDataSetChanged();


        // The validate button belongs to the first step and the submit button to the second; each
        // listener gets this activity so it can reach the fields above.
        payDetailsButton.setOnClickListener(new AirTicketValidateClickListener(this));

        submitButton.setOnClickListener(new AirTicketPayClickListener(this));


    }

    /**
     * Builds a new dialog on every call and shows the message in it; the messageDialog field is
     * not used for this.
     */
    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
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
