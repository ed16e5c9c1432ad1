/*
 * Shows the activity_charges layout with no further setup; no views, listeners or state are
 * handled here.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Charges extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charges);
    }

}
