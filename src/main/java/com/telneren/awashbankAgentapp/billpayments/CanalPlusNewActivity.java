/*
 * Shows a screen where the agent picks a Canal+ offer and then one of that offer's durations from
 * two linked spinners, built from the JSON string in the "params" intent extra. onCreate parses
 * the subscriber number, token, idBase and offer array, fills the offer spinner, and wires two
 * selection listeners. The offer listener refills the duration spinner and records the offer code
 * and label. The duration listener records the chosen duration's code and label. The selection
 * lives in public fields of this activity, which is handed to the submit and back listeners; a
 * session timer restarts on start and on every user interaction.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import common.SessionTimer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.billpayments.listeners.CanalPlusCloseClickListener2;
import app.billpayments.listeners.CanalPlusVerifyOfferClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CanalPlusNewActivity extends AppCompatActivity implements ForegroundListener {

    /**
     * Offers taken from "offersList.offer"; each element is expected to carry "label", "code" and
     * "durationsList.duration", and the array is empty when parsing fails.
     */
    public JSONArray offersArray;
    /**
     * Durations of the currently selected offer; null until the first offer selection, then
     * replaced on each one.
     */
    public JSONArray durationsArray;
    public AgentInfo sharedStateInfo = AgentInfo.getInstance();
    public Button submitButton;
    public Spinner durationSpinner;
    public Spinner offerSpinner;
    public String offerLabel;
    public ImageView backButton;
    public String paramsString;
    public JSONObject paramsObject;
    public String subscriberNumber;
    public String tokenId;
    public String idBase;
    public SweetAlertDialog progressDialog;

    /**
     * Selection state written only by the two spinner listeners; stays null until a selection has
     * been handled.
     */
    public String offerCode;
    public String durationCode;
    public String durationLabel;
    public String selectedOfferLabel;


    /**
     * Builds and shows a new dialog on each call; dialogs from earlier calls are not dismissed
     * here.
     */
    public void showMessage(String message) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, 3);
        alertDialog.setContentText(message);
        alertDialog.show();
    }


    /**
     * Starts MainActivity without calling finish, so this screen stays beneath it on the back
     * stack.
     */
    @Override
    public void onForeground() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canal_subscription);

        submitButton = findViewById(R.id.btn_submit_change);
        durationSpinner = findViewById(R.id.duration_list);
        offerSpinner = findViewById(R.id.offer_list);
        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new CanalPlusCloseClickListener2(this));

        // The keys are read in order, and the first missing one ends the try block. offersArray is
        // read last, so any earlier missing key also leaves it empty.
        paramsString = getIntent().getStringExtra("params");


        // A missing key leaves every field after it unset, for example no "tokenId" leaves tokenId
        // and idBase null.
        try {
            paramsObject = new JSONObject(paramsString);
            subscriberNumber = paramsObject.getString("numSubscriber");
            tokenId = paramsObject.getString("tokenId");
            idBase = paramsObject.getString("idBase");
            offersArray = (paramsObject.getJSONObject("offersList")).getJSONArray("offer");

        } catch (JSONException ex) {
            offersArray = new JSONArray();
            ex.printStackTrace();
        }

        //Set up spinners
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Both adapters start empty. The duration adapter is filled only from the offer listener.
        offerSpinner.setAdapter(spinnerAdapter);
        ArrayAdapter<String> secondSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        secondSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        durationSpinner.setAdapter(secondSpinnerAdapter);

        // Labels are added in array order, so spinner position i refers to offersArray index i. A
        // label that fails to read is skipped rather than added.
        for (int idx = 0; idx < offersArray.length(); idx++) {
            try {
                offerLabel = offersArray.getJSONObject(idx).getString("label");
                spinnerAdapter.add(offerLabel);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Runs for each offer selection, including the first one the spinner reports after layout.
        // It reads the offer at the same index as the spinner position.
        offerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                try {
                    offerCode = offersArray.getJSONObject(position).getString("code");
                    selectedOfferLabel = offersArray.getJSONObject(position).getString("label");
                    durationsArray = offersArray.getJSONObject(position).getJSONObject("durationsList").getJSONArray("duration");

                    // Clearing first keeps durations of the previously chosen offer out of the
                    // list.
                    secondSpinnerAdapter.clear();
                    //populate
                    for (int idx = 0; idx < durationsArray.length(); idx++) {
                        try {
                            String durLabel = durationsArray.getJSONObject(idx).getString("label");
                            secondSpinnerAdapter.add(durLabel);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                    // The duration spinner may keep its position and then reports no selection, so
                    // the durations of this offer are read at that position here.
                    durationSpinner.getOnItemSelectedListener().onItemSelected(durationSpinner, null, Math.max(durationSpinner.getSelectedItemPosition(), 0), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Position i indexes durationsArray of the offer selected last. An index past its end
        // throws, is caught, and leaves durationCode and durationLabel unchanged.
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    JSONObject durationObject = durationsArray.getJSONObject(i);
                    durationCode = durationObject.getString("code");
                    durationLabel = durationObject.getString("label");
                } catch (JSONException se) {
                    se.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The listener gets this activity, so it can reach the public fields holding the
        // subscriber, token and current selection.
        submitButton.setOnClickListener(new CanalPlusVerifyOfferClickListener(this));
    }

    /**
     * Only logs; the session timer is not stopped on pause.
     */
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
        // (re)start the screen timer with this activity as its listener
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        //Touched
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }

}
