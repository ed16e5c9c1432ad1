/*
 * Sets up the report-date screen. onCreate gives the toolbar a back icon that leads to
 * CloseReportsClickListener, then wires the two date text views and the view button to listener
 * objects that receive this activity. lastFromDate and endDate are static and start empty, so one
 * value is shared by every instance and outlives a single screen. showMessage shows a
 * SweetAlertDialog of type 3 with the given text.
 */
package com.telneren.awashbankAgentapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.agent.listeners.CloseReportsClickListener;
import app.agent.listeners.EndDateClickListener;
import app.agent.listeners.ReportSubmitClickListener;
import app.agent.listeners.StartDateClickListener;

public class OpenAccountReports extends AppCompatActivity {

//fields
public static String lastFromDate ="";
/**
 * Static fields belong to the class rather than the activity instance, so a value stored here is
 * still there when the screen is opened again within the same process.
 */
public static String endDate = "";

//view fields
public TextView toDateView,fromDateView;
public Button viewButton;

public ProgressDialog progressDialog;

    /**
     * Creates a new dialog on every call; nothing keeps a reference to it once it is shown.
     */
    public void showMessage(String message) {

        SweetAlertDialog mdg = new SweetAlertDialog(this, 3);

        mdg.setContentText(message);
        mdg.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_reports);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);

        setSupportActionBar(toolbar);
        setTitle("");


        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);

        toolbar.setNavigationOnClickListener(new CloseReportsClickListener(this));

        toDateView = (TextView) findViewById(R.id.todate);
        fromDateView = (TextView) findViewById(R.id.fromdate);
        Button downloadbutton  = (Button) findViewById(R.id.download);
        viewButton = (Button) findViewById(R.id.view);


        // As written, toDateView is paired with StartDateClickListener and fromDateView with
        // EndDateClickListener; keep this pairing in mind when changing either listener.
        toDateView.setOnClickListener(new StartDateClickListener(this));
        viewButton.setOnClickListener(new ReportSubmitClickListener(this));
        fromDateView.setOnClickListener(new EndDateClickListener(this));

    }



}
