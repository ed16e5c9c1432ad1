/*
 * Shows activity_run_ussd_service and reads the ussdData and action strings from the launching
 * Intent.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RunUssdService extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_ussd_service);

        String ussdChoice = getIntent().getStringExtra("ussdData");

        String ussdAction = getIntent().getStringExtra("action");

        // Removes all whitespace, so "1 2 3" becomes "123". Without a ussdData extra,
        // getStringExtra returns null and this throws NullPointerException.
        ussdChoice = ussdChoice.replaceAll("\\s+", "");

    }
}
