/*
 * Runs a two-step bill payment: pick a biller and look up the bill, then pay it. onCreate fills
 * billerSpinner from the shared AgentInfo instance's customerList and keeps the selected entry's
 * "value" in selectedBillerValue. It hands inquiry and payment to IntapsInquiryClickListener and
 * IntapsPaymentClickListener. Replies from presenter go to IntapsBillsResponseListener, which,
 * like the click listeners, is given this activity and so can reach its public fields.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputEditText;

import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.billpayments.listeners.IntapsBillsCloseClickListener;
import app.billpayments.listeners.IntapsBillsResponseListener;
import app.billpayments.listeners.IntapsInquiryClickListener;
import app.billpayments.listeners.IntapsPaymentClickListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

import org.json.JSONArray;
import org.json.JSONException;

public class intapsBills extends AppCompatActivity  {

    public AppCompatSpinner billerSpinner;
    public AppCompatSpinner debitAccountSpinner;
    /**
     * Assigned the same JSONArray object as billerCatalog.customerList, so changes through either
     * name are seen by both.
     */
    public JSONArray billersArray;
    public SweetAlertDialog loadingDialog;
    public TextView  merchantNameText;
    public String otpTag = "MainActivity";
    public ResultCallback callback = null;
    public SecureRequestSender presenter;
    public final Placeholder requestHelper = new Placeholder();
    public ImageView backImage;
    public String pendingToken;
    public LinearLayout stepTwoLayout, stepOneLayout;
    /**
     * Public so the listener classes can set and read the chosen biller and the looked-up bill
     * details.
     */
    public  String selectedBillerValue,  billerLabel, billerDisplayValue,billerCategory ,billerTitle ,billerDescription,billerNote,billerStatus, billerCode;
    public TextInputEditText accountNumberInput, phoneInput;
    public EditText descriptionInput, customerIdInput, customerNameInput, amountInput;
    public TextView dueDateText;
    public String dueDate;

    public AgentInfo billerCatalog = AgentInfo.getInstance();
public AppCompatButton billDetailsButton;
    public Button submitButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intaps_payment);
        callback = new IntapsBillsResponseListener(this);
        presenter = new SecureRequestSender(callback, this);

        backImage = findViewById(R.id.backEtswitch);

        backImage.setOnClickListener(new IntapsBillsCloseClickListener(this));
        // Precondition: customerList must be non-null by now, since the loop below calls length()
        // on it.
        billersArray = billerCatalog.customerList;

        billerSpinner = findViewById(R.id.etbillerIds);
        accountNumberInput = findViewById(R.id.et_input_AccountNumber);
        billDetailsButton = findViewById(R.id.getBillBilldetails);
        debitAccountSpinner = findViewById(R.id.IntapsDepitAccount);
        customerNameInput = findViewById(R.id.intaps_input_customername);
        amountInput = findViewById(R.id.et_input_IntapsAmount);
        descriptionInput = findViewById(R.id.intaps_input_description);
        merchantNameText = findViewById(R.id.mch_name);
        customerIdInput = findViewById(R.id.intaps_input_customerid);
        dueDateText = findViewById(R.id.intaps_due_date);
        submitButton = findViewById(R.id.btn_submitEtswitch);
        phoneInput=findViewById(R.id.intaps_input_custphone);
        stepTwoLayout = findViewById(R.id.rl_Setp2Etswitch);
        stepOneLayout = findViewById(R.id.l_steponeEtSwitch);
        // These two locals hide the amountInput and submitButton fields inside onCreate; the
        // fields keep the views found above.
        TextInputEditText amountInput = findViewById(R.id.et_input_EtWitchAmount);
        AppCompatButton submitButton = findViewById(R.id.btn_submitEtswitch);

        // The raw ArrayAdapter type lets add take the label strings below without generic checks.
        ArrayAdapter billerAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,android.R.id.text1);
        billerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        billerSpinner.setAdapter(billerAdapter);
        // A JSON entry without "label" is shown as a blank item, so spinner positions stay equal
        // to their billersArray indexes.
        for (int i = 0; i <billersArray.length() ; i++) {
            try {
                billerAdapter.add(billersArray.getJSONObject(i).getString("label"));
            } catch (JSONException e) {
                billerAdapter.add("");
                e.printStackTrace();
            }
        }

        // Tells the spinner the adapter has changed after the items are added, so it shows them.
        billerAdapter.notifyDataSetChanged();
        billerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // First set to the shown label, then replaced by the "value" of billersArray entry
                // i. If that entry has no "value", the label stays. For example, label "Water"
                // with value "W01" leaves "W01".
                selectedBillerValue = adapterView.getItemAtPosition(i).toString();
                for (int j = 0; j < billersArray.length(); j++) {
                    try {
                        selectedBillerValue = billersArray.getJSONObject(i).getString("value");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        billDetailsButton.setOnClickListener(new IntapsInquiryClickListener(this));
        // this selects the Button field found from R.id.btn_submitEtswitch rather than the local
        // of the same id. Both refer to one view, so the listener lands on the same button either
        // way.
        this.submitButton.setOnClickListener(new IntapsPaymentClickListener(this));

    }
    
    
    
    
    /**
     * Creates a new dialog on every call, so repeated messages stack as separate dialogs.
     */
    public void showMessageDialog(String message)
    {
        SweetAlertDialog messageDialog = new SweetAlertDialog(intapsBills.this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

}
