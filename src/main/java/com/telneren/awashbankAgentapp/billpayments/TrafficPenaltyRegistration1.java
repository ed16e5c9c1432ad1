/*
 * Second step of penalty registration: shows the chosen driver and collects a violation grade, an
 * offence, plate and ticket numbers and two dates. Driver data comes from the "params" extra (a
 * driverDetails object) and license data from the "extras" extra, both parsed as JSON. The
 * violation and offence lists come from the traffic details string cached in AgentInfo.
 * ViolationGrades fills the violation spinner, and picking a violation position loads the matching
 * array from offences into the offence spinner. One shared date picker serves both date spinners,
 * and dateTarget decides which one onDateSet fills.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import app.billpayments.listeners.TrafficPenaltyDateTouchListener;
import app.billpayments.listeners.TrafficPenaltyCloseClick;
import app.billpayments.listeners.TrafficPenaltySubmitClick;
import app.billpayments.listeners.ViolationDateTouchListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficPenaltyRegistration1 extends AppCompatActivity implements ForegroundListener, DatePickerDialog.OnDateSetListener {
    public ImageView backButton;
    public Spinner violatedSpinner, offenseSpinner,violationDateSpinner,accusedDateSpinner;
    public DatePickerDialog datePickerDialog;
    /**
     * offences maps the keys "1" to "5" to arrays; offenceList is the array for the current
     * violation selection.
     */
    public JSONObject offences;
    public JSONArray offenceList;
    public Button registerButton;
    public ArrayAdapter<String> violationAdapter,offenseAdapter,violationDateAdapter,accusedDateAdapter;
    public AgentInfo sessionStore=AgentInfo.getInstance();
    public String violationGrade,offenceId,dateAccused,licenseNo,licenseRegion,licenseGrade,violationDate,driverId, driverName,violatedIdValue,driverLicenseGrade;
    public EditText plateNumberInput, ticketNumberInput;
    public JSONObject extrasJson,driverDetailsJson, responseJson;
    public SweetAlertDialog progressDialog;
    public String ticketNumber, plateRegion, plateCode, licenseArea, parentGuid;
    public TextView registerPenaltyLabel,driverNameLabel;
    /**
     * onDateSet compares this case-insensitively with "AccusedDate"; any other value, the initial
     * one included, sends the date to the violation date spinner.
     */
    public String dateTarget="";

    /**
     * The annotation covers the touch listeners set on the two date spinners. Driver parsing and
     * violation parsing sit in separate try blocks, so a bad driver payload does not stop the
     * violation list from loading, and a bad violation payload does not stop the driver labels.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_penalty4);
        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new TrafficPenaltyCloseClick(this));
        violatedSpinner = findViewById(R.id.violatedId);
        offenseSpinner = findViewById(R.id.offense_id);
        violationDateSpinner=findViewById(R.id.violationDate);
        accusedDateSpinner=findViewById(R.id.accused_date_id);
        registerButton=findViewById(R.id.btn_register);
        ticketNumberInput=findViewById(R.id.et_ticket_number);
        registerPenaltyLabel=findViewById(R.id.register_penalty);
        driverNameLabel=findViewById(R.id.driver_name);
        plateNumberInput=findViewById(R.id.plate_number);
        violationAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
        violationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        violatedSpinner.setAdapter(violationAdapter);

        String penaltyViolations = sessionStore.trafficDetails;
        String params = getIntent().getStringExtra("params");
        String extras = getIntent().getStringExtra("extras");
        try {
            // Fields are assigned in order, so a missing key skips the rest and leaves them null,
            // and the labels below then show "null". For example, a missing "licence_no" leaves
            // licenseNo, driverName, licenseGrade and licenseRegion null.
            driverDetailsJson=new JSONObject(params);
            extrasJson=new JSONObject(extras);
            driverLicenseGrade = driverDetailsJson.getJSONObject("driverDetails").getString("LicenseGrade");
            driverId = driverDetailsJson.getJSONObject("driverDetails").getString("DriverID");
            licenseNo = extrasJson.getString("licence_no");
            // Joins FirstName, FatherName and GrandName with single spaces.
            driverName = driverDetailsJson.getJSONObject("driverDetails").getString("FirstName")+" "
                    +driverDetailsJson.getJSONObject("driverDetails").getString("FatherName")+" "
                    +driverDetailsJson.getJSONObject("driverDetails").getString("GrandName");
            licenseGrade = extrasJson.getString("licence_grade");
            licenseRegion = extrasJson.getString("licence_region");

        }catch (JSONException ex){
            ex.printStackTrace();
        }

        String licenseNumber = "Driver License no."+licenseNo;
        registerPenaltyLabel.setText(licenseNumber);
        String prefix="Driver Name:";
        String driver_name = prefix+driverName;
        driverNameLabel.setText(driver_name);

        try {
            responseJson=new JSONObject(penaltyViolations);
            // ViolationGrades is read with get and re-parsed from its string form, so this works
            // whether the value is a nested array or a string holding one.
            JSONArray violatedGrades = new JSONArray(responseJson.get("ViolationGrades").toString());
            for(int i =0; violatedGrades.length() > i; i++){
                // Only each entry's VIOLATEDID is shown; adapter position equals index in
                // ViolationGrades, which the selection listener relies on.
                violationAdapter.add(violatedGrades.getJSONObject(i).getString("VIOLATEDID"));
            }
            violationAdapter.notifyDataSetChanged();
            // offences is parsed last, so if ViolationGrades fails it stays null and every later
            // violation selection fails inside the listener's catch.
            offences = new JSONObject(responseJson.getString("offences"));
        }catch (JSONException ex){
            ex.printStackTrace();
        }

        violatedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The list is chosen by spinner position, not by the VIOLATEDID shown.
                    // Positions 1 to 4 use keys "2" to "5"; position 0 and anything above 4 use
                    // "1".
                    switch (position + 1) {
                        case 2:
                            offenceList = new JSONArray(offences.get("2").toString());
                            break;
                        case 3:
                            offenceList = new JSONArray(offences.get("3").toString());
                            break;
                        case 4:
                            offenceList = new JSONArray(offences.get("4").toString());
                            break;
                        case 5:
                            offenceList = new JSONArray(offences.get("5").toString());
                            break;
                        default:
                            offenceList = new JSONArray(offences.get("1").toString());
                            break;
                    }

                    // A new offence adapter is built for each selection, so the previous
                    // violation's offences are replaced, not appended to.
                    offenseAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
                    offenseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    offenseSpinner.setAdapter(offenseAdapter);
                    for(int j =0; offenceList.length() > j; j++){
                        offenseAdapter.add(offenceList.getJSONObject(j).getString("OFFENSEID"));
                    }
                    offenseAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    // This broad catch covers a missing key in offences, offences still being
                    // null, and entries without OFFENSEID; the failure is only printed.
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        violationDateSpinner.setOnTouchListener(new ViolationDateTouchListener(this));
        accusedDateSpinner.setOnTouchListener(new TrafficPenaltyDateTouchListener(this));

        // Today is split from a dd/MM/yyyy string, and the month is lowered by 1 for
        // DatePickerDialog's zero-based months.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        int currday = Integer.parseInt(currentDate.split("/")[0]);
        int currmonth = Integer.parseInt(currentDate.split("/")[1]);
        int curryear = Integer.parseInt(currentDate.split("/")[2]);
        datePickerDialog = new DatePickerDialog(TrafficPenaltyRegistration1.this, R.style.MyDialogTheme, this, curryear , currmonth - 1, currday);
        registerButton.setOnClickListener(new TrafficPenaltySubmitClick(this));
    }

    /**
     * Caps the picker at the current time so neither date can be in the future. The button colors
     * are set after show because the dialog creates its buttons when shown, and getButton returns
     * null before that.
     */
    public void showDatePicker(){
        Calendar calendar = Calendar.getInstance();
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green));
    }

    public void showMessage(String message){
        SweetAlertDialog dialog = new SweetAlertDialog(this,3);
        dialog.setContentText(message);
        dialog.show();
    }

    @Override
    public void onForeground() {
        startActivity(new Intent(TrafficPenaltyRegistration1.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // Year, 1-based month and day are joined by hyphens, with month and day padded to two
        // digits; month index 10 and day 5 give year-11-05.
        int month = i1 + 1;
        String selectedDate = i + "-" + (month < 10 ? "0" + month : (month == 10 || month > 10) ? String.valueOf(month) : "") + "-" + (i2 < 10 ? "0" + i2 : String.valueOf(i2));
        selectedDate.replace("\\", "");
        selectedDate.replaceAll("\\s", "");
        // Each branch swaps in a fresh one-entry adapter, so a repeated pick overwrites the
        // earlier date for that spinner only.
        if(dateTarget.equalsIgnoreCase("AccusedDate")){
            accusedDateAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
            accusedDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accusedDateSpinner.setAdapter(accusedDateAdapter);
            accusedDateAdapter.add(selectedDate);
        }else{
            violationDateAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
            violationDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            violationDateSpinner.setAdapter(violationDateAdapter);
            violationDateAdapter.add(selectedDate);
        }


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
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
