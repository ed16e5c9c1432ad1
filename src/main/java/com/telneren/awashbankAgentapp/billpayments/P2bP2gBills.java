/*
 * Lets the agent pick a biller from AgentInfo's etswitchBillers array and ask for bill details on
 * an account number. onCreate fills a spinner adapter with each entry's label. The selection
 * listener then stores that entry's value in selectedBillerValue. The inquiry click listener and
 * the lookup response listener both receive this activity and work through its public fields, so
 * onCreate has to bind billerList, the spinner and the input before any click.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputEditText;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.P2bP2gBillLookupResponseListener;
import app.billpayments.listeners.P2bP2gBillsCloseListener;
import app.billpayments.listeners.P2bP2gInquiryClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;

import org.json.JSONArray;
import org.json.JSONException;

public class P2bP2gBills extends AppCompatActivity {

    /**
     * Holds the same JSONArray object as appSettings.etswitchBillers, assigned in onCreate, so
     * changes through either reference are seen by both.
     */
    public JSONArray billerList;
    public ResultCallback billCallback = null;
    public SecureRequestSender requestSender;
    public final Placeholder sessionHolder = new Placeholder();
    public String tag = "MainActivity";
    public AgentInfo appSettings = AgentInfo.getInstance();
    public ImageView backButton;
    public AppCompatSpinner billerSpinner;
    public TextInputEditText accountNumberInput;
    public AppCompatButton getBillDetailsButton;
    /**
     * Starts as null and is set only when the spinner reports a selection. Before that, a click on
     * the inquiry button finds it null.
     */
    public String selectedBillerValue;

    public SweetAlertDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2b_p2g_bills);


        billCallback = new P2bP2gBillLookupResponseListener(P2bP2gBills.this);
        requestSender = new SecureRequestSender(billCallback, this);

        backButton = findViewById(R.id.backEtswitch);
        backButton.setOnClickListener(new P2bP2gBillsCloseListener(P2bP2gBills.this));

        // The loop below calls length() on this array, so a null etswitchBillers makes onCreate
        // throw a NullPointerException.
        billerList = appSettings.etswitchBillers;
        billerSpinner = findViewById(R.id.etbillerIds);
        accountNumberInput = findViewById(R.id.et_input_AccountNumber);
        getBillDetailsButton = findViewById(R.id.getBillBilldetails);

        AppCompatSpinner depitAccountSpinnee = findViewById(R.id.EtSwitchDepitAccount);
        LinearLayout setpTwoLayout = findViewById(R.id.rl_Setp2Etswitch);
        LinearLayout steponeLayout = findViewById(R.id.l_steponeEtSwitch);
        TextInputEditText descriptionInput = findViewById(R.id.et_input_description_EtWitch);

        TextInputEditText amountInput = findViewById(R.id.et_input_EtWitchAmount);
        AppCompatButton submitButton = findViewById(R.id.btn_submitEtswitch);

        // The adapter is created empty and attached before it has any items. The
        // notifyDataSetChanged call after the loop makes the spinner show the labels added in
        // between.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(P2bP2gBills.this,
                android.R.layout.simple_spinner_item, android.R.id.text1);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        billerSpinner.setAdapter(adapter);

        // Spinner position i shows the label of billerList entry i only while every entry has a
        // label. An entry without one throws JSONException, is logged and skipped, so every later
        // label moves up one position. For example, if entry 1 lacks a label, entry 2's label
        // appears at position 1.
        for (int i = 0; i < billerList.length(); i++) {
            try {
                adapter.add(billerList.getJSONObject(i).getString("label"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        adapter.notifyDataSetChanged();

        billerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {

                // First holds the label shown at that position. The label stays only if reading
                // "value" from entry i fails; otherwise it is replaced by that value.
                selectedBillerValue = adapter.getItemAtPosition(i).toString();

                // Take the value of the entry at the selected position
                for (int ii = 0; ii < billerList.length(); ii++) {
                    try {
                        selectedBillerValue = billerList.getJSONObject(i).getString("value");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The inquiry listener gets the activity, so at click time it can read the selected value,
        // the account number input and billerList from it.
        getBillDetailsButton.setOnClickListener(new P2bP2gInquiryClickListener(P2bP2gBills.this));


    }
}
