/*
 * Pays a traffic penalty by invoice: an invoice lookup button and a submit button each get a
 * listener that receives this activity. onCreate first builds TrafficPenaltyApiListener as the
 * ResultCallback and then a SecureRequestSender around it, so requests sent through presenter
 * report back to that listener. The public views, the two step layouts and the string fields for
 * penalty data stay on the activity for those listeners; none of the strings is assigned in this
 * class. The lifecycle overrides only call their super methods.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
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
import app.billpayments.listeners.TrafficPenaltyApiListener;
import app.billpayments.listeners.TrafficPenaltyCloseListener;
import app.billpayments.listeners.TrafficPenaltyInvoiceLookupListener;
import app.billpayments.listeners.TrafficPenaltySubmitListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

public class TrafficPenaltyPayments extends AppCompatActivity {
    public Button penaltyDetailsButton,submitPenaltyButton;
    public EditText invoiceNoInput,penaltyAmountInput,customerPhoneInput,descriptionInput;
    public ImageView backButton;
    public LinearLayout stepOneLayout, stepTwoLayout;
    public Spinner penaltyOptionsSpinner;
    public String tag = "TrafficPenaltyPayments";
    public SweetAlertDialog progressDialog;
    public ResultCallback view = null;
    public final Placeholder gateway=new Placeholder();
    public SecureRequestSender presenter;
    public AgentInfo agentInfo=AgentInfo.getInstance();
    public String amount,customerPhone,penaltyOption,invoiceId,description,licenseNo,offenceId,penaltyType,penaltyStatus,orderNo;
    public String ticketNo, licenseRegion, parentGuid, violationGrade, dateAccused, summary;
    public TextView summaryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_penalty_payments);
        // view has to exist before presenter is built, because the sender is constructed with it;
        // swapping these two lines would hand the sender null.
        view=new TrafficPenaltyApiListener(TrafficPenaltyPayments.this);
        presenter=new SecureRequestSender(view,TrafficPenaltyPayments.this);
        invoiceNoInput =findViewById(R.id.et_invoiceNo);
        penaltyDetailsButton =findViewById(R.id.getpenaltyDetails);
        penaltyAmountInput =findViewById(R.id.et_input_penaltyAmount);
        penaltyOptionsSpinner =findViewById(R.id.penaltyOptions);
        submitPenaltyButton =findViewById(R.id.btn_submit_trafficpenalty);
        descriptionInput =findViewById(R.id.et_input_description_penalty);
        customerPhoneInput =findViewById(R.id.TrafficCustomerPhoneNo);
        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new TrafficPenaltyCloseListener(TrafficPenaltyPayments.this));
        // These are the lookup-step and payment-step layouts; this class only finds them and never
        // changes their visibility.
        stepOneLayout=findViewById(R.id.l_steponetraffic);
        stepTwoLayout=findViewById(R.id.rl_stepTwopenalty);
        summaryText = findViewById(R.id.penaltySummary);
        penaltyDetailsButton.setOnClickListener(new TrafficPenaltyInvoiceLookupListener(TrafficPenaltyPayments.this));
        submitPenaltyButton.setOnClickListener(new TrafficPenaltySubmitListener(TrafficPenaltyPayments.this));
    }


    /**
     * Opens a new SweetAlertDialog of type 3 with the given text on every call.
     */
    public void showMessage(String message){
        SweetAlertDialog dialog = new SweetAlertDialog(this,3);
        dialog.setContentText(message);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }
}
