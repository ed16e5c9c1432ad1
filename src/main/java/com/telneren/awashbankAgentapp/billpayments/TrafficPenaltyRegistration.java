/*
 * First traffic-penalty screen: it fetches traffic reference data and lets the agent pick a
 * license region and grade and enter a license number. onCreate attaches empty region and grade
 * adapters and registers selection listeners. Those listeners turn a spinner position into the
 * REGIONID or GRADEID of the entry at the same index in licenseRegions or licenseGrades. It then
 * shows a blocking progress dialog and sends the getTrafficDetails request, whose response goes to
 * TrafficPenaltyResponseHandler. Neither the arrays nor the adapters are filled in this class.
 * SessionTimer.start runs on start and on each interaction, and onForeground returns to
 * MainActivity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.api.v3.ApiClient;
import app.billpayments.listeners.DriverDetailsLookupClickListener;
import app.billpayments.listeners.TrafficPayment2OpenAction;
import app.billpayments.listeners.TrafficPenaltyCloseClickListener;
import app.billpayments.listeners.TrafficPenaltyPaymentsClickListener;
import app.billpayments.listeners.TrafficPenaltyResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficPenaltyRegistration extends AppCompatActivity implements ForegroundListener {
    public ImageView backButton,postPaidImage,payBillImage;
    public Button continueButton;
    public Spinner regionSpinner, gradeSpinner;
    public ArrayAdapter<String> regionAdapter,gradeAdapter;
    public EditText licenseNoInput;
    public SweetAlertDialog progressDialog;
    /**
     * Index i of each array must match spinner position i; both stay null until assigned outside
     * this class.
     */
    public JSONArray licenseGrades, licenseRegions;
    /**
     * licenceGrade and licenceRegion hold the ids picked through the spinners; they stay null
     * until a selection resolves.
     */
    public String gradeName, licenceGrade, licenceRegion;
    public String regionName;
    public AgentInfo appState=AgentInfo.getInstance();
    public String licenceNumber,licenseGrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_penalty1);
        backButton = findViewById(R.id.backtraffic);

        backButton.setOnClickListener(new TrafficPenaltyCloseClickListener(TrafficPenaltyRegistration.this));
        regionSpinner = findViewById(R.id.region);
        gradeSpinner = findViewById(R.id.grade);
        licenseNoInput = findViewById(R.id.license_no);

        continueButton = findViewById(R.id.btn_continue);
        payBillImage = findViewById(R.id.paybillpayments_image);
        ImageView sendMoneyImage = findViewById(R.id.sendmoney_image);
        postPaidImage=findViewById(R.id.postPaid);

        payBillImage.setOnClickListener(new TrafficPayment2OpenAction(TrafficPenaltyRegistration.this));
        postPaidImage.setOnClickListener(new TrafficPenaltyPaymentsClickListener(TrafficPenaltyRegistration.this));


        // Both adapters start empty and use the framework's simple spinner layouts; their entries
        // are added elsewhere.
        regionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(regionAdapter);

        gradeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);

        // The grade id is found by spinner position, so the grade adapter's entries must be in the
        // same order as licenseGrades.
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // If licenseGrades is not set yet, the broad catch swallows the failure and
                    // licenceGrade keeps its previous value.
                    licenceGrade = licenseGrades.getJSONObject(position).getString("GRADEID");

                } catch (Exception ex) {
                    // A position past the end of licenseGrades, or an entry without GRADEID, also
                    // ends up here and is only printed.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gradeAdapter.notifyDataSetChanged();


        //////getTrafficDetails////

        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    licenseRegions.getJSONObject(position).getString("REGIONNAME");
                    // Like the grade, the region id is found by position, so adapter order must
                    // match licenseRegions.
                    licenceRegion = licenseRegions.getJSONObject(position).getString("REGIONID");

                } catch (JSONException e) {
                    // Only JSONException is caught, which covers a position outside licenseRegions
                    // or an entry without REGIONID; licenceRegion then keeps its previous value.
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        regionAdapter.notifyDataSetChanged();

        // JSONObject.put only throws on a null key or a non-finite number, and neither occurs with
        // these constant entries, so the empty catch is not reached.
        JSONObject headers = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            headers.put("Content-Type", "application/json");
            String bearer_token = "Bearer ";
            headers.put("Authorization", bearer_token);

            params.put("action", "getTrafficDetails");
            // Putting null under "username" removes that key, so the request body carries only the
            // action.
            params.put("username", null);

        } catch (JSONException ignored) {
        }
        // The dialog is non-cancelable and is shown before the request is sent. Nothing in this
        // class dismisses it; the response handler receives this activity, whose progressDialog
        // field is public.
        progressDialog = new SweetAlertDialog(this, 5);
        ProgressHelper progressConfig = progressDialog.getProgressHelper();
        progressConfig.setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Fetching Traffic Details...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiClient.sendRequest("https://agency.wallet.example:8443/supperAgency", params.toString(), headers, new TrafficPenaltyResponseHandler(TrafficPenaltyRegistration.this));
        // The continue listener is attached right after the request is sent and does not wait for
        // its response.
        continueButton.setOnClickListener(new DriverDetailsLookupClickListener(TrafficPenaltyRegistration.this));
    }

    @Override
    public void onForeground() {
        startActivity(new Intent(TrafficPenaltyRegistration.this, MainActivity.class));
        finish();
    }

    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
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
