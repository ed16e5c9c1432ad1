/*
 * Lets the agent choose a bill type, then a biller of that type, from two linked spinners, look up
 * a bill by ID, and submit a payment. Bill types come from AgentInfo.branchList as plain strings.
 * Billers come from AgentInfo.regionList as objects with "type" and "name". Lookup and payment run
 * in click listeners that get this activity. Server replies go to DerashPaymentsResponseListener
 * through the SecureRequestSender built in onCreate. Views and values sit in public fields so
 * those listeners can read and fill them.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.DerashBillLookupClick;
import app.billpayments.listeners.DerashPaymentSubmitClick;
import app.billpayments.listeners.DerashPaymentsResponseListener;
import app.billpayments.listeners.FinishDerashListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DerashPayments extends AppCompatActivity {

    public final Placeholder helper = new Placeholder();
    public String tag = "SamplecoSchoolFees";
    public SweetAlertDialog progressDialog;
    public JSONArray typesArray;
    public JSONArray billsArray;
    public AgentInfo sharedState = AgentInfo.getInstance();
    public LinearLayout stepOneLayout;
    public LinearLayout stepTwoLayout;
    public EditText billIdInput;
    public Button getDetailsButton;
    public String billerId;
    public String manifestId;
    public String selectedType;
    public String billId;
    public String selectedBillerName;
    public Spinner billSpinner;
    public Spinner billTypeSpinner;
    public ImageView backButton;
    public EditText amountInput;
    public Button submitButton;
    public String studentId;
    public String billDate;
    public String billDescription;
    /**
     * Stays null until onCreate; it must be assigned before the sender is built, because the
     * sender takes it as an argument.
     */
    public ResultCallback callback = null;
    public EditText phoneInput;
    public EditText descriptionInput;
    public SecureRequestSender requestHandler;
    public Spinner paymentOptionSpinner;
    public String amount;
    public String customerName;
    public String bankName;
    public String amountPrefix = "";
    public TextView confirmText;
    public String confirmValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_derash_payments);

        // Created before requestHandler on the next line so the sender receives this listener
        // rather than null.
        callback = new DerashPaymentsResponseListener(this);

        requestHandler = new SecureRequestSender(callback, this);

        billSpinner = findViewById(R.id.derashbillList);
        billTypeSpinner = findViewById(R.id.derashbilltype);
        billIdInput = findViewById(R.id.et_input_bill_id);
        getDetailsButton = findViewById(R.id.getderashBilldetails);
        amountInput = findViewById(R.id.et_input_DerashAmount);
        // The same view is reachable under two names, since EditText is a TextView.
        confirmText = amountInput;
        descriptionInput = findViewById(R.id.et_input_description_derash);
        paymentOptionSpinner = findViewById(R.id.DerashPaymentOption);
        phoneInput = findViewById(R.id.DerashcustomerPhoneNo);
        backButton = findViewById(R.id.backDerash);
        backButton.setOnClickListener(new FinishDerashListener(this));

        stepOneLayout = findViewById(R.id.l_steponeDerash);
        // Both step layouts are looked up here, but their visibility is not changed in onCreate.
        stepTwoLayout = findViewById(R.id.rl_stepTwoDerash);

        submitButton = findViewById(R.id.btn_submitDerash);


        //get list of bills
        typesArray = sharedState.branchList;
        // Both arrays must already be loaded into the shared AgentInfo before this screen opens; a
        // null typesArray makes the loop below throw.
        billsArray = sharedState.regionList;
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        billTypeSpinner.setAdapter(spinnerAdapter);

        // Each type string is added in array order; an element that fails to read is skipped.
        for (int idx = 0; idx < typesArray.length(); idx++) {
            try {
                spinnerAdapter.add(typesArray.getString(idx));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        spinnerAdapter.notifyDataSetChanged();

        billTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //get the selected bill type
                selectedType = adapterView.getItemAtPosition(i).toString();
                // Each selection builds a fresh adapter, so billers of the previous type are
                // dropped rather than cleared.
                String billType = selectedType;
                ArrayAdapter<String> secondSpinnerAdapter = new ArrayAdapter<String>(DerashPayments.this, android.R.layout.simple_spinner_item, android.R.id.text1);
                secondSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                billSpinner.setAdapter(secondSpinnerAdapter);

                //extract data from jsonarray based on selected type
                for (int idx = 0; idx < billsArray.length(); idx++) {
                    // A biller missing "type" or "name" throws here, is caught, and is left out of
                    // the list.
                    try {
                        JSONObject responseObject = billsArray.getJSONObject(idx);

                        System.out.println(responseObject);

                        // The match ignores case. For example, selecting "School" keeps an entry
                        // whose "type" is "school" and drops one whose "type" is "Utility".
                        if (billType.equalsIgnoreCase(responseObject.getString("type"))) {
                            //only add selected types
                            secondSpinnerAdapter.add(responseObject.getString("name"));
                        }
                    } catch (JSONException se) {
                        se.printStackTrace();
                    }

                }

                secondSpinnerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The lookup listener gets this activity and can read the bill ID input and the chosen
        // spinner items through it.
        getDetailsButton.setOnClickListener(new DerashBillLookupClick(this));


        submitButton.setOnClickListener(new DerashPaymentSubmitClick(this));
    }

    /**
     * Shows a new dialog on each call; earlier dialogs are not dismissed here.
     */
    public void showMessageDialog(String message) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, 3);
        alertDialog.setContentText(message);
        alertDialog.show();
    }
}
