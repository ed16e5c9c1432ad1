/*
 * Lets the user pick a from date and a to date for a transaction report, and wires a view button
 * and a download button. Each date field opens a DatePickerDialog that cannot go past the moment
 * of the click. The chosen date is zero-padded into dd/MM/yyyy, parsed and formatted again with
 * the same pattern, then shown in its text view. Both buttons write the shared keywordSets field:
 * each click replaces it with a new map of two keyword sets. Neither button listener reads the
 * chosen dates.
 */
package com.telneren.awashbankAgentapp;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * The date views hold the chosen range only as dd/MM/yyyy text.
 */
public class TransactionReports extends AppCompatActivity{

    public static final int defaultIndex=0;
    public TextView fromDateView;
    public Button viewButton;
    public Button downloadButton;
    /**
     * Null until the first view or download click. Each later click builds a new map and discards
     * the previous one.
     */
    public HashMap<String, HashSet<String>> keywordSets;
    public TextView toDateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_reports);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        // The empty title leaves the toolbar text blank.
        setSupportActionBar(toolbar);setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        // The up arrow only finishes this activity.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      finish();
                    }
                });
        toDateView = (TextView)findViewById(R.id.todate);
        fromDateView = (TextView)findViewById(R.id.fromdate);
        downloadButton=(Button)findViewById(R.id.download);
        viewButton=(Button)findViewById(R.id.view);

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The calendar is read at click time, so the picker opens on today and its maximum
                // is that same instant.
                final java.util.Calendar calendar = java.util.Calendar.getInstance();
                int yy = calendar.get(java.util.Calendar.YEAR);
                int mm = calendar.get(java.util.Calendar.MONTH);
                int dd = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(TransactionReports.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based, so adding 1 gives the calendar month:
                        // March arrives as 2, becomes 3 and is padded to 03.
                        int month = monthOfYear + 1;
                        StringBuilder mon = new StringBuilder();
                        if (month < 10) {
                            mon.append("0").append(month);
                        } else {
                            mon.append("").append(month);
                        }
                        // The day gets the same two-digit padding, so day 5 of March gives 05/03/
                        // followed by the four-digit year.
                        String d = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                        final String inputDateStr = d + "/" + mon + "/" + year;
                        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        try {
                            // Parse and format use the same pattern, so for any date the picker
                            // offers, the shown text equals the string built above. The
                            // ParseException branch is reached only if that string does not fit
                            // the pattern.
                            Date date = inputFormat.parse(inputDateStr);
                            String outputDateStr = inputFormat.format(date);
                            toDateView.setText(outputDateStr);

                        } catch (ParseException ex) {
                            Log.e("AccountReport", ex.getMessage());
                        }

                    }
                }, yy, mm, dd);
                // Future dates cannot be picked; the cap is the moment the field was clicked.
                datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePicker.show();
            }

        });

        // Works like the to-date handler but writes into fromDateView. Nothing here keeps the from
        // date earlier than the to date.
        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final java.util.Calendar calendar = java.util.Calendar.getInstance();
                int yy = calendar.get(java.util.Calendar.YEAR);
                int mm = calendar.get(java.util.Calendar.MONTH);
                int dd = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(TransactionReports.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        int month = monthOfYear + 1;
                        StringBuilder mon = new StringBuilder();
                        if (month < 10) {
                            mon.append("0").append(month);
                        } else {
                            mon.append("").append(month);
                        }
                        String d = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                        final String inputDateStr = d + "/" + mon + "/" + year;
                        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        try {
                            Date date = inputFormat.parse(inputDateStr);
                            String outputDateStr = inputFormat.format(date);
                            fromDateView.setText(outputDateStr);

                        } catch (ParseException ex) {
                            Log.e("AccountReport", ex.getMessage());
                        }

                    }
                }, yy, mm, dd);
                datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePicker.show();
            }

        });
        // Download only rebuilds keywordSets. The repeated words collapse in each HashSet, so
        // KEY_LOGIN and KEY_ERROR each hold three entries; null there is the four-letter word, not
        // a null value.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Prepare the keyword map for use.
                keywordSets = new HashMap<>();

                keywordSets.put("KEY_LOGIN",
                        new HashSet<>(Arrays.asList("waiting", "waiting", "loading", "alafu")));

                keywordSets.put("KEY_ERROR",
                        new HashSet<>(Arrays.asList("problem", "problem", "error", "null")));




            }
        });

        // View does the same as download, replacing keywordSets with an identical map.
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Prepare the keyword map for use.
                keywordSets = new HashMap<>();

                keywordSets.put("KEY_LOGIN",
                        new HashSet<>(Arrays.asList("waiting", "waiting", "loading", "alafu")));

                keywordSets.put("KEY_ERROR",
                        new HashSet<>(Arrays.asList("problem", "problem", "error", "null")));

            }
        });
    }
}
