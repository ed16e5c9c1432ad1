/*
 * Drives the partner cash-deposit screen. onCreate binds the lookup and deposit inputs, then
 * parses the JSON array stored under the default shared preference pref_partners and lists each
 * entry's partnerName in partnerSpinner. When a partner is selected, that entry's partnerName,
 * partnerCode, accountNumber and mobileNo are copied into public fields. The lookup and submit
 * buttons go to listener objects built with this activity, which exposes the inputs, the layouts,
 * the partners array and the selected values as public fields. showConfirm shows a modal message
 * dialog whose okay view is wired to DismissDialogListener2.
 */
package com.telneren.awashbankAgentapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.agent.listeners.ClosePartnerDepositListener;
import app.agent.listeners.DismissDialogListener2;
import app.agent.listeners.PartnerLookupClickListener;
import app.agent.listeners.PartnerDepositSubmitListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerCashDeposit extends AppCompatActivity {


    public Button lookupButton, submitButton;
    public TextInputEditText partnerAccountField, depositAmountField, customerMobileField;
    public LinearLayout lookupLayout, depositLayout;
    public static final int DEFAULT_INDEX = 0;



    public AppCompatSpinner partnerSpinner;
    public AppCompatSpinner accountTypesSpinner;

    public String pendingValue;


    //array
    public JSONArray partners;
    /**
     * partnerName, partnerCode, accountNumber and mobileNo are written by the spinner listener
     * from the selected partners entry. They are null before any selection and are reset to null
     * when an entry cannot be read.
     */
    public String partnerName,partnerCode,accountNumber,mobileNo,selectedPartnerId;

    public TextView okayButton;
    public TextView confirmText;
    public ProgressDialog progressDialog;

    /**
     * Creates a new non-cancelable dialog on each call and repoints confirmText and okayButton at
     * its views. Only the listener on the okay view is given the dialog to close it.
     */
    public void showConfirm(String message) {
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.activity_confirm, null);

        confirmText =  (TextView) viewInflated.findViewById(R.id.confirm);
        okayButton = (TextView) viewInflated.findViewById(R.id.okay);



        confirmText.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(viewInflated);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

        okayButton.setOnClickListener(new DismissDialogListener2(alertDialog));

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, since they search this layout.
        setContentView(R.layout.activity_partner_cash_deposit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);

        setSupportActionBar(toolbar);
        setTitle("");


        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);

        toolbar.setNavigationOnClickListener(new ClosePartnerDepositListener(this));

        lookupButton =  (Button) findViewById(R.id.LookupButton);
        partnerAccountField =  (TextInputEditText) findViewById(R.id.PartnerAccount);
        partnerSpinner =  (AppCompatSpinner) findViewById(R.id.partnerList);
        accountTypesSpinner =  (AppCompatSpinner) findViewById(R.id.AccountTypesList);
        lookupLayout =  (LinearLayout) findViewById(R.id.lookupLayout);
        depositLayout =  (LinearLayout) findViewById(R.id.DepositLayout);
        submitButton =  (Button) findViewById(R.id.SubmitButton);
        depositAmountField =  (TextInputEditText) findViewById(R.id.DepositAmount);
        customerMobileField =  (TextInputEditText) findViewById(R.id.txt_custMobileNo);


        // The stored text must parse as a JSON array of objects that each carry partnerName;
        // otherwise the catch below runs.
        String response = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_partners", "");
        // If the array constructor throws, no adapter is set. If a read fails inside the loop, the
        // adapter keeps the names added so far, but the selection listener is never attached and
        // the selection fields stay null.
        try {
            partners = new JSONArray(response);
            ArrayAdapter<String> partnerAdapter;
            partnerAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, android.R.id.text1);
            partnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            partnerSpinner.setAdapter(partnerAdapter);

            // Adds one name per entry, in array order, so spinner position i maps to partners
            // index i; onItemSelected relies on this. For example, with entries X and Y, picking Y
            // at position 1 reads partners.getJSONObject(1).
            for (int i = 0; i < partners.length(); i++) {
                JSONObject s = partners.getJSONObject(i);
                String text = s.getString("partnerName");
                partnerAdapter.add(text);

            }
            partnerAdapter.notifyDataSetChanged();
            partnerSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            try {
                                JSONObject s = partners.getJSONObject(i);
                                partnerName = s.getString("partnerName");
                                partnerCode = s.getString("partnerCode");
                                accountNumber = s.getString("accountNumber");
                                // If any key is missing the catch runs, and fields already set
                                // keep the values from this entry while the rest keep the previous
                                // ones, until the catch clears them all.
                                mobileNo = s.getString("mobileNo");
                            }catch (JSONException e){
                                e.printStackTrace();
                                partnerName = partnerCode = accountNumber = mobileNo = null;
                                // Shown each time a selected entry fails to parse, so repeated
                                // failures stack one dialog per selection.
                                showConfirm("Error occurred while processing your request. Please Try Again Later");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    }
            );

        }catch (JSONException e){
            e.printStackTrace();


        }

        // These sit outside the try, so both buttons are wired even when the partner list could
        // not be parsed.
        lookupButton.setOnClickListener(new PartnerLookupClickListener(this));
        submitButton.setOnClickListener(new PartnerDepositSubmitListener(this));
    }



}
