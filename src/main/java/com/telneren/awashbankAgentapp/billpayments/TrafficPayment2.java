/*
 * Collects a region, a grade, an area and a driver number, and leaves submission to
 * TrafficPaymentProceedListener. onCreate fills the region list from appConfig.pendingList,
 * reading REGIONID and REGIONNAME. It fills both the grade and the area lists from
 * appConfig.historyList, reading GRADEID and GRADENAME, so the area entries match the grade
 * entries one for one. Each spinner's selection listener copies the chosen id into a public field
 * that classes holding this activity can read. As a ForegroundListener, the screen restarts
 * SessionTimer on start and on each user interaction, and onForeground opens MainActivity and
 * finishes this screen.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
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

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.bill.model.IdNamePair;
import app.billpayments.listeners.TrafficPaymentNextClickListener;
import app.billpayments.listeners.TrafficPaymentProceedListener;
import app.billpayments.listeners.TrafficPaymentRegisterListener;
import app.billpayments.listeners.TrafficPayment2CloseListener;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TrafficPayment2 extends AppCompatActivity implements ForegroundListener {
    /**
     * The selected ids below are set only by the spinner listeners, so they stay null until a
     * selection is reported.
     */
    public Spinner regionSpinner;
    public Spinner gradeSpinner;
    public Spinner areaSpinner;
    public String regionName;
    public String selectedRegionName;
    public String selectedRegionId;

    public String gradeName;
    public String selectedGradeId;
    public String selectedAreaId;

    public EditText driverNumberInput;

    public Button submitButton;

    /**
     * appConfig is read when the activity object is created. onCreate takes both source arrays
     * from it.
     */
    public AgentInfo appConfig = AgentInfo.getInstance();

    public String regionId;
    public String gradeId;

    /**
     * Each adapter wraps the matching list below, so the spinner shows the entries from that list.
     */
    public ArrayAdapter<IdNamePair> regionAdapter;
    public ArrayAdapter<IdNamePair> gradeAdapter;
    public ArrayAdapter<IdNamePair> areaAdapter;


    public ImageView backImage;
    public ImageView sendMoneyImage;
    public ImageView postPaidImage;

    /**
     * The lists start empty and are filled once in onCreate. A second onCreate on the same
     * instance would append to them again.
     */
    public List<IdNamePair> regions = new ArrayList<IdNamePair>();
    public List<IdNamePair> grades = new ArrayList<IdNamePair>();
    public List<IdNamePair> areas = new ArrayList<IdNamePair>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_penalty3);

        // The close listener is attached before any list setup, so Back still works if that setup
        // fails.
        backImage = findViewById(R.id.backtraffic);
        backImage.setOnClickListener(new TrafficPayment2CloseListener(TrafficPayment2.this));

        driverNumberInput = findViewById(R.id.driver_no);
        submitButton = findViewById(R.id.btn_submit);

        // initialize spinners
        gradeSpinner = findViewById(R.id.grade);
        regionSpinner = findViewById(R.id.regions);
        areaSpinner = findViewById(R.id.area);

        sendMoneyImage= findViewById(R.id.sendmoney_image);
        // The two image buttons get listeners that receive this activity, and they can read the
        // selections through its fields.
        sendMoneyImage.setOnClickListener(new TrafficPaymentRegisterListener(TrafficPayment2.this));

        postPaidImage = findViewById(R.id.postPaid);
        postPaidImage.setOnClickListener(new TrafficPaymentNextClickListener(TrafficPayment2.this));

        // prepare the region or city to select
        try {

            // If pendingList is null or an entry lacks REGIONID or REGIONNAME, the exception jumps
            // to the empty catch below. All the spinner setup after that point is then skipped.
            JSONArray regionJson = appConfig.pendingList;
            for (int i = 0; i <regionJson.length(); i++)
            {
                // regionId and regionName are overwritten on each pass. After the loop they hold
                // the last entry; for example, with two regions they hold the second one's values.
                regionId = regionJson.getJSONObject(i).getString("REGIONID");
                regionName = regionJson.getJSONObject(i).getString("REGIONNAME");
                regions.add(new IdNamePair(regionId, regionName));
            }

             // With android.R.id.text1, ArrayAdapter shows each IdNamePair using its toString()
             // text.
             regionAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, android.R.id.text1, regions);
            regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            regionSpinner.setAdapter(regionAdapter);

            regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    String chosenRegionName = regions.get(position).name;
                    selectedRegionId = regions.get(position).id;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        // prepare the grade to select and area
            JSONArray gradesJson = appConfig.historyList;
            for (int i = 0; i <gradesJson.length(); i++)
            {
                gradeName = gradesJson.getJSONObject(i).getString("GRADENAME");
                gradeId = gradesJson.getJSONObject(i).getString("GRADEID");
                grades.add(new IdNamePair(gradeId, gradeName));
                // The area list gets the same id and name pairs as the grades. For example, the
                // area at position 2 has the same id as the grade at position 2.
                areas.add(new IdNamePair(gradeId, gradeName));
            }

            gradeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, android.R.id.text1, grades);
            gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            gradeSpinner.setAdapter(gradeAdapter);

            areaAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, android.R.id.text1, areas);
            areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            areaSpinner.setAdapter(areaAdapter);

            gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // gradeName is overwritten here, so after a selection it holds the chosen
                    // grade instead of the last one loaded.
                    gradeName = grades.get(position).name;
                    selectedGradeId = grades.get(position).id;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    String selectedArea = areas.get(position).name;
                    // selectedAreaId holds a GRADEID value, because the area list was built from
                    // the grade entries.
                    selectedAreaId = areas.get(position).id;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        catch (Exception e)
        {

        }


        // submitButton on click listener
        submitButton.setOnClickListener(new TrafficPaymentProceedListener(TrafficPayment2.this));
}

    /**
     * onForeground is called through the ForegroundListener interface, since this activity passes
     * itself to SessionTimer.start. It opens MainActivity and finishes this screen, so Back does
     * not return to it.
     */
    @Override
    public void onForeground()
    {
        startActivity(new Intent(TrafficPayment2.this, MainActivity.class));
        this.finish();
    }




    @Override
    public void  onPause()
    {super.onPause();
        Log.e("TIMERS", "onPause()");
    }

    @Override
    public void onResume()
    {super.onResume();
        Log.e("TIMERS", "onResume()");
    }


    @Override
    public void onStart() {
        super.onStart();
       // The timer is started each time the activity becomes visible, with this activity passed as
       // both the context and the listener.
       SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
       // onUserInteraction is called on key, touch or trackball events, so each interaction calls
       // SessionTimer.start again.
       SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
