/*
 * Drives the partner cash-withdrawal screen. onCreate binds the partner account, transaction id
 * and amount inputs and the two layouts. It then parses the pref_partners JSON array from default
 * shared preferences and fills partnerSpinner with each entry's partnerName. Selecting a partner
 * copies that entry's partnerName, partnerCode, accountNumber and mobileNo into public fields. The
 * lookup and submit buttons are handed to listener objects built with this activity, and the back
 * icon is handed to FinishActivityListener. showConfirm shows a modal message whose okay view uses
 * BalanceDismissClick.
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

import app.agent.listeners.BalanceDismissClick;
import app.agent.listeners.CashWithdrawSubmitListener;
import app.agent.listeners.FinishActivityListener;
import app.agent.listeners.PartnerAccountLookupListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerCashWithdraw extends AppCompatActivity {


    public Button lookupButton, submitButton;
    public TextInputEditText partnerAccountField, withdrawnAmountField, txnIdField;
    public LinearLayout lookupLayout, withdrawLayout;
    public static final int DEFAULT_INDEX = 0;



    public AppCompatSpinner partnerSpinner;


    public String pendingValue;


    //array
    public JSONArray partners;
    /**
     * Filled from the selected partners entry by the spinner listener. They are null until a
     * selection is made and are set back to null when an entry is missing a key.
     */
    public String partnerName,partnerCode,accountNumber,mobileNo;

    public TextView okayButton;
    public TextView confirmText;
    public ProgressDialog progressDialog;

    /**
     * Inflates activity_confirm anew on each call and overwrites confirmText and okayButton.
     * Because the dialog is not cancelable, it stays open until the okay view's listener acts on
     * it.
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

        okayButton.setOnClickListener(new BalanceDismissClick(alertDialog));

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede the view lookups below, which resolve ids inside this layout.
        setContentView(R.layout.activity_partner_cash_withdraw);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);

        setSupportActionBar(toolbar);
        setTitle("");


        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);

        toolbar.setNavigationOnClickListener(new FinishActivityListener(this));

        lookupButton =  (Button) findViewById(R.id.lookupBtnCashWithdraw);
        partnerAccountField =  (TextInputEditText) findViewById(R.id.PartnerAccount);
        txnIdField =  (TextInputEditText) findViewById(R.id.txnId);
        partnerSpinner =  (AppCompatSpinner) findViewById(R.id.partnerListWithdraw);
        lookupLayout =  (LinearLayout) findViewById(R.id.WithDrawlookupLayout);
        withdrawLayout =  (LinearLayout) findViewById(R.id.withdrawLayout);
        submitButton =  (Button) findViewById(R.id.SubmitWithdrawButton);
        withdrawnAmountField =  (TextInputEditText) findViewById(R.id.WithdrawnAmount);



        // Expects a JSON array of objects with at least partnerName for the list and the other
        // three keys for selection; any other stored text ends in the catch.
        String response = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_partners", "");
        // When the constructor fails, the spinner gets no adapter. When the loop fails partway,
        // the spinner shows the names added so far but gets no selection listener.
        try {
            partners = new JSONArray(response);

            ArrayAdapter<String> partnerAdapter  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
            partnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            partnerSpinner.setAdapter(partnerAdapter);

            // Names are added in array order with one per entry, which keeps spinner position and
            // array index equal. With three partners, position 2 reads partners.getJSONObject(2).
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
                                // A missing key leaves the earlier fields updated and the later
                                // ones at the old partner's values until the catch clears them.
                                mobileNo = s.getString("mobileNo");
                            }catch (JSONException e){
                                e.printStackTrace();
                                partnerName = partnerCode = accountNumber = mobileNo = null;
                                // Raised on every failed selection, giving one dialog per failure.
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




        // Placed after the catch, so lookup and submit stay wired even if the partner list failed
        // to load.
        lookupButton.setOnClickListener(new PartnerAccountLookupListener(this));
        submitButton.setOnClickListener(new CashWithdrawSubmitListener(this));
    }



}
