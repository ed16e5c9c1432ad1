/*
 * Shows the bills owed for one student and lets the agent pick one to pay. onCreate reads the
 * school and student from the launching Intent, then sends a GETUNICASHBILLS request behind a
 * loading dialog that cannot be cancelled. Replies go to UnicashSchoolFeesResponseListener.
 * Choosing a spinner row copies that bill's id, amount and description into fields and inputs for
 * UnicashSchoolFeesClickListener to use on submit. onStart and onUserInteraction both start
 * SessionTimer with this activity as its ForegroundListener, and onForeground replaces the screen
 * with MainActivity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.billpayments.listeners.UnicashSchoolFeesBillsOpenListener;
import app.billpayments.listeners.UnicashSchoolFeesClickListener;
import app.billpayments.listeners.UnicashSchoolFeesCloseListener;
import app.billpayments.listeners.UnicashSchoolFeesResponseListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.agent.session.ForegroundListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnicashSchoolFees extends AppCompatActivity implements ForegroundListener {

    public String billDescription;
    public String billId;
    public String mainActivityTag = "MainActivity";
    public EditText customerPhoneInput;
    public ResultCallback callback = null;
    public SecureRequestSender presenter;
    public final Placeholder requestHelper = new Placeholder();
    public ImageView backImage;
    public TextView schoolNameText , studentNameText;
    /**
     * These start as empty strings. schoolName and studentName are then overwritten from the
     * Intent extras, which gives null when a key is absent, so the labels would read "School Name:
     * null".
     */
    public String schoolName ="", studentName = "" , billAmount = "";
    public EditText amountInput , studentNameInput;
    public AppCompatSpinner debitAccountSpinner;
    public AppCompatButton submitButton;
    /**
     * Starts empty and is never filled in this class. Spinner row i is read as array index i, so
     * whatever fills the spinner must keep this array's order.
     */
    public JSONArray billsArray = new JSONArray();
    public ArrayAdapter<String> billAdapter;
    public SweetAlertDialog loadingDialog;
    public AppCompatSpinner billSpinner;
    public String studentId;
    public String schoolId;
    public String billCategory;
    public String billCode;
    public AgentInfo billerCatalog = AgentInfo.getInstance();
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unicash_school_fees);
        callback = new UnicashSchoolFeesResponseListener(this);
        presenter = new SecureRequestSender(callback, this);

        AppCompatButton getSchoolName = findViewById(R.id.getSchoolName);
        LinearLayout schoolID = findViewById(R.id.schoolID);
        LinearLayout stepTwoe = findViewById(R.id.rl_stepTwoe);
        LinearLayout submitLayout = findViewById(R.id.submitLayout);
        submitButton = findViewById(R.id.btn_submitUnicashfees);
        EditText schoolIdInput = findViewById(R.id.et_input_school_id);
        EditText studentIdInput = findViewById(R.id.et_input_student_id);
         studentNameText = findViewById(R.id.StudentName);
        amountInput=findViewById(R.id.amount);
        studentNameInput=findViewById(R.id.student_name);
        TextView amount=findViewById(R.id.amount);
        debitAccountSpinner = findViewById(R.id.DepitAccount);
        billSpinner = findViewById(R.id.billSpinnerner);

        backImage = findViewById(R.id.backShchoolFee);

        backImage.setOnClickListener(new UnicashSchoolFeesCloseListener(this));

        schoolNameText = findViewById(R.id.schoolName);
        customerPhoneInput = findViewById(R.id.UnicashCustomerPhoneNo);

        // Precondition: the Intent must carry extras; without them getExtras returns null and the
        // next line throws.
        Bundle previousPageBundle = getIntent().getExtras();
        studentId = previousPageBundle.getString("StudentId");
        schoolName = previousPageBundle.getString("schoolNames");
        schoolId = previousPageBundle.getString("SchoolId");
        studentName = previousPageBundle.getString("stdName");

        schoolNameText.setText("School Name: " + schoolName);
        studentNameText.setText("Student Name: " + studentName);
                // Created empty and not attached to billSpinner here; adding the bill rows and
                // setting the adapter is left to code outside this class that holds billAdapter.
                billAdapter = new ArrayAdapter<String>(UnicashSchoolFees.this,android.R.layout.simple_spinner_item,android.R.id.text1);
                billAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Request body for the bill lookup. The org.json put with a null value removes the
                // key, so "username" is never sent, and a schoolId or studentId missing from the
                // extras is dropped the same way.
                JSONObject extraData = new JSONObject();
                try {
                    extraData.put("action", "getStudentBills");
                    extraData.put("username", null);
                    extraData.put("schoolId", schoolId);
                    extraData.put("studentId", studentId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Nothing in this class dismisses this dialog, and it cannot be cancelled, so it
                // stays up until code outside this class that holds loadingDialog closes it.
                loadingDialog = new SweetAlertDialog(this, 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                loadingDialog.setTitleText("Fetching bills...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                // Sent once per onCreate, so a recreated activity, for example after rotation,
                // fetches the bills again.
                presenter.sendSecureRequest("GETUNICASHBILLS", "https://agency.bank.example:8443/supperAgency", extraData);



        billSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // If position i has no entry in billsArray, or a key is missing, a
                    // JSONException is printed. The fields set before the failure hold the new
                    // bill, and the rest keep the previous bill's values.
                    JSONObject data = billsArray.getJSONObject(i);
                    billId = data.getString("billID");
                    // get with String.valueOf accepts either a number or a string: an amount of
                    // 1500 becomes "1500" and 1500.5 becomes "1500.5".
                    billAmount = String.valueOf(data.get("amount"));
                    billDescription = data.getString("description");

                    amountInput.setText(billAmount);

                    studentNameInput.setText(billId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submitButton.setOnClickListener(new UnicashSchoolFeesClickListener(this));


    }
    /**
     * Pressing confirm hands this activity to UnicashSchoolFeesBillsOpenListener, so the confirm
     * button does more than just close the message.
     */
    public void showMessageDialog(String message)
    {
        SweetAlertDialog messageDialog = new SweetAlertDialog(UnicashSchoolFees.this, 3);
        messageDialog.setContentText(message);
        messageDialog.setConfirmClickListener(new UnicashSchoolFeesBillsOpenListener(this));
        messageDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started here and again on every user interaction, with this activity passed both as the
        // context and as the ForegroundListener.
        SessionTimer.start(this,this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS", "onResume()");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this,this);
        Log.e("TIMERS", "User interacting with screen");

    }

    /**
     * finish removes this screen from the back stack, so Back from MainActivity does not return to
     * the bill form.
     */
    @Override
    public void onForeground() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
