/*
 * Sets up a bill payment screen whose validate and pay steps live in listener classes. onCreate
 * binds the views to public fields and gives each button a listener built on this activity, and
 * replies from presenter arrive at WeeBirrResponseListener. The public fields are the shared state
 * those listeners read and write; nothing in this class fills the String fields, the list or the
 * array.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;
import com.google.android.material.textfield.TextInputEditText;

import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.billpayments.listeners.PayWeeBirrBillClickListener;
import app.billpayments.listeners.ValidateWeeBirrBillClickListener;
import app.billpayments.listeners.WeeBirrFinishListener;
import app.billpayments.listeners.WeeBirrResponseListener;
import app.bill.model.BillDetails;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

import java.util.ArrayList;

import org.json.JSONArray;

public class WeeBirrBillPayment extends AppCompatActivity {
    public String billerTag="AwashSchoolFees";
public ImageView backImage;
public SecureRequestSender presenter;
public ResultCallback callback = null;
    private ArrayList<BillDetails> billerList=new ArrayList<>();
public final Placeholder requestHelper = new Placeholder();
public LinearLayout stepOneLayout,stepTwoLayout;
public EditText nameInput,numberInput,merchantInput,amountInput,descriptionInput;
public AgentInfo billerCatalog = AgentInfo.getInstance();
public TextView merchantNameText;
public TextInputEditText phoneInput;
public Spinner billOptionSpinner;
public SweetAlertDialog loadingDialog;
public String selectedBiller,selectedValue,billerRef,billerValue;

    public Button submitButton;
    public Button getBillerButton;
    public EditText billerIdInput;
    private JSONArray billerArray=new JSONArray();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wee_bill_payment);
        callback = new WeeBirrResponseListener(this);
        // callback is assigned first so the sender receives the response listener rather than the
        // field's initial null.
        presenter = new SecureRequestSender(callback, this);

        stepOneLayout=findViewById(R.id.l_steponeotherbillers);
        // These three views are held only in locals. The spinner local named billerList is
        // separate from the billerList field, which stays an empty list.
        EditText studentNameInput=findViewById(R.id.student_name);
        EditText amountInput2=findViewById(R.id.amount);
        AppCompatSpinner billerList = findViewById(R.id.billSpinnerner);
        stepTwoLayout = findViewById(R.id.rl_stepTwootherbillesrs);
        billerIdInput = findViewById(R.id.et_biller_id);
        getBillerButton = findViewById(R.id.getpaymentbillerName);
        submitButton = findViewById(R.id.btn_submit_otherbillers);
        phoneInput=findViewById(R.id.intaps_input_custphone);
        // descriptionInput is reassigned below from R.id.description, so after onCreate the field
        // points at that view, not this one.
        descriptionInput = findViewById(R.id.et_input_description_otherbilles);
        TextView billerName = findViewById(R.id.billerName);
        billOptionSpinner = findViewById(R.id.otherbillesPayOption);
        backImage = findViewById(R.id.backotherbillers);
        merchantNameText = findViewById(R.id.MerchantName);
        nameInput=findViewById(R.id.name);
        numberInput=findViewById(R.id.number);
        descriptionInput=findViewById(R.id.description);
        merchantInput=findViewById(R.id.merchant);
        // Same id as the local amountInput2, so both names refer to one view.
        amountInput=findViewById(R.id.amount);

        // Each listener is given this activity, so it can read the inputs and change the views
        // through the public fields.
        backImage.setOnClickListener(new WeeBirrFinishListener(this));
        getBillerButton.setOnClickListener(new ValidateWeeBirrBillClickListener(this));
        submitButton.setOnClickListener(new PayWeeBirrBillClickListener(this));

    }
    /**
     * Creates a new dialog on every call, so repeated messages stack as separate dialogs.
     */
    public void showMessageDialog(String message)
    {
        SweetAlertDialog messageDialog = new SweetAlertDialog(WeeBirrBillPayment.this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only logs; no session timer is started or restarted anywhere in this screen.
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }
}
