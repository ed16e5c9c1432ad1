/*
 * Runs a two-step bill payment screen. onCreate inflates the layout, binds the views into public
 * fields, and gives each button a listener built with this activity, so the listeners read and
 * write those fields directly. Requests go through one SecureRequestSender, and its replies arrive
 * at a UnicashBillPaymentListener built on the same activity. The public String fields and
 * billerList are shared state for that outside code; nothing in this class assigns them after
 * construction.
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

import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.billpayments.listeners.UnicashBillPaymentCloseListener;
import app.billpayments.listeners.UnicashBillPaymentListener;
import app.billpayments.listeners.UnicashSubmitListener;
import app.billpayments.listeners.UnicashValidateListener;
import app.bill.model.BillDetails;
import app.request.ResultCallback;
import app.request.SecureRequestSender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class UnicashBillPayment extends AppCompatActivity {
    public AppCompatSpinner billerSpinner;
    public String tag="AwashSchoolFees";
    public String billerCodeText;
public String billerNameText;
public String paymentAmount;
public String paymentDescription;
public String customerName;
public String payOption;
public ImageView backImage;
/**
 * Built in onCreate with callback, so every reply to a request sent through it reaches the
 * UnicashBillPaymentListener for this screen.
 */
public SecureRequestSender presenter;
public ResultCallback callback = null;
    public EditText studentNameInput;
private JSONArray billerArray=new JSONArray();
public EditText billerIdInput;
public TextView merchantName;
public EditText customerPhone;
public Spinner payOptionSpinner;
public Button submitButton;
public Button fetchBillerButton;
public String selectedBillerName;
public String paymentMethod;
public String billerIdText, billRef, billNote, billStatus;
public String selectedPayOption;
public EditText amountInput;
public List<BillDetails>billerList=new ArrayList<>();
public final Placeholder requestHelper = new Placeholder();
public LinearLayout stepOneLayout,stepTwoLayout;
public AgentInfo billerCatalog = AgentInfo.getInstance();
public SweetAlertDialog messageDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unicash_bill_payment);
        // callback must be assigned before presenter is built, because the sender is handed the
        // current value; swapping these two lines would pass it the initial null.
        callback = new UnicashBillPaymentListener(this);
        presenter = new SecureRequestSender(callback, this);

        stepOneLayout=findViewById(R.id.l_steponeotherbillers);
        studentNameInput=findViewById(R.id.student_name);
        amountInput=findViewById(R.id.amount);
        billerSpinner = findViewById(R.id.billSpinnerner);
        stepTwoLayout = findViewById(R.id.rl_stepTwootherbillesrs);
        billerIdInput = findViewById(R.id.et_biller_id);
        fetchBillerButton = findViewById(R.id.getpaymentbillerName);
        submitButton = findViewById(R.id.btn_submit_otherbillers);
        customerPhone=findViewById(R.id.OtherBillscustomerPhoneNo);
        // description, billAmount and billerName are held only in locals, so code outside onCreate
        // cannot reach these three views through this activity's fields.
        EditText description = findViewById(R.id.et_input_description_otherbilles);
        EditText billAmount = findViewById(R.id.et_input_billerAmount);
        TextView billerName = findViewById(R.id.billerName);
        payOptionSpinner = findViewById(R.id.otherbillesPayOption);
        backImage = findViewById(R.id.backotherbillers);
        merchantName = findViewById(R.id.MerchantName);
        // Each listener receives this activity, so it can read the inputs and update the views
        // through the public fields.
        backImage.setOnClickListener(new UnicashBillPaymentCloseListener(this));
        fetchBillerButton.setOnClickListener(new UnicashValidateListener(this));
        submitButton.setOnClickListener(new UnicashSubmitListener(this));

    }
    /**
     * Creates a new dialog on every call rather than reusing the messageDialog field, so two
     * messages in a row show as two separate dialogs.
     */
    public void showMessageDialog(String message)
    {
        SweetAlertDialog messageDialog=new SweetAlertDialog(UnicashBillPayment.this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }
    
    
    @Override
    public void onPause() {
        super.onPause();
        // Only logs, at error level under tag TIMERS; unlike UnicashSchoolFees, this screen starts
        // no SessionTimer in any lifecycle method.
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
