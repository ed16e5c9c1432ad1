/*
 * Collects a driver's first, father and grand name fields, a gender and one picked date for the
 * license number passed in the "driver_no" extra. onCreate wires the views, fills the gender
 * spinner from the gender string array and prepares a date picker preset to today. The touch and
 * click listeners it attaches receive this activity, and onDateSet is the callback that puts the
 * chosen date into the date spinner. SessionTimer.start runs on start and on each user interaction
 * with this activity as its ForegroundListener, and onForeground drops back to MainActivity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.billpayments.listeners.TrafficPaymentCloseClickListener;
import app.billpayments.listeners.TrafficPaymentTouchListener;
import app.billpayments.listeners.TrafficRegistrationClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TrafficPayment3 extends AppCompatActivity implements ForegroundListener, DatePickerDialog.OnDateSetListener {

    public DatePickerDialog datePickerDialog;
    public ImageView backButton;
    public Spinner genderSpinner,dateSpinner;
    public ArrayAdapter<String> dateAdapter,genderAdapter;
    public EditText firstNameField,fatherNameField,grandNameField,firstNameInput,fatherNameInput,grandNameInput;
    public Button submitButton;
    public AgentInfo sessionStore=AgentInfo.getInstance();
    public SweetAlertDialog progressDialog;
    /**
     * Opens a new SweetAlertDialog of type 3 with the given text on every call; the dialog is not
     * kept in a field.
     */
    public void showMessage(String message){
        SweetAlertDialog dialog = new SweetAlertDialog(this,3);
        dialog.setContentText(message);
        dialog.show();
    }
    @Override
    public void onForeground() {
        // Opens MainActivity and finishes this form, so pressing back does not return to the
        // half-filled screen.
        startActivity(new Intent(TrafficPayment3.this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_penalty5);
        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new TrafficPaymentCloseClickListener(TrafficPayment3.this));
        firstNameInput=findViewById(R.id.et_fname);
        fatherNameInput=findViewById(R.id.et_fathername);
        grandNameInput=findViewById(R.id.et_gname);
        firstNameField=findViewById(R.id.et_fName);
        fatherNameField=findViewById(R.id.et_fatherName);
        grandNameField=findViewById(R.id.et_gName);
        genderSpinner=findViewById(R.id.gender_id);
        dateSpinner=findViewById(R.id.db_id);
        submitButton=findViewById(R.id.btn_submit);
        TextView textView=findViewById(R.id.register_penalty);
        // A missing extra makes getStringExtra return null, which string concatenation shows as
        // "null" after the prefix.
        String driver_no = "Driver license no."+getIntent().getStringExtra("driver_no");
        textView.setText(driver_no);

        dateSpinner.setOnTouchListener(new TrafficPaymentTouchListener(TrafficPayment3.this));
        String[] genders = getResources().getStringArray(R.array.gender);
        // The adapter starts empty; one entry per gender resource string is added after it is
        // attached, in resource order.
        genderAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        for (String item : genders) {
            genderAdapter.add(item);
        }
        genderAdapter.notifyDataSetChanged();

        // Today is formatted as dd/MM/yyyy and split on "/" into day, month and year ints. The
        // month is lowered by 1 because DatePickerDialog expects a zero-based month.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        int currday = Integer.parseInt(currentDate.split("/")[0]);
        int currmonth = Integer.parseInt(currentDate.split("/")[1]);
        int curryear = Integer.parseInt(currentDate.split("/")[2]);
        datePickerDialog = new DatePickerDialog(TrafficPayment3.this, R.style.MyDialogTheme, this, curryear , currmonth - 1, currday);

        submitButton.setOnClickListener(new TrafficRegistrationClickListener(TrafficPayment3.this));

    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // DatePicker passes the year, zero-based month and day in that order. The month is shifted
        // back to 1-based, and month and day are zero-padded to two digits, so month index 0 with
        // day 9 gives year-01-09.
        int month = i1 + 1;
        String selectedDate = i + "-" + (month < 10 ? "0" + month : (month == 10 || month > 10) ? String.valueOf(month) : "") + "-" + (i2 < 10 ? "0" + i2 : String.valueOf(i2));
        selectedDate.replace("\\", "");
        selectedDate.replaceAll("\\s", "");

        // A fresh adapter holding only the picked date replaces the previous one, so the spinner
        // always shows a single value and a second pick overwrites the first.
        dateAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(dateAdapter);
        dateAdapter.add(selectedDate);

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

    @Override
    public void onStart() {
        super.onStart();
        // Passes this activity as both arguments because it is the context and also the
        // ForegroundListener; the same call runs again on every touch or key event.
        SessionTimer.start(this,this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this,this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
