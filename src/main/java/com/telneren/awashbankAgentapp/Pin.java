/*
 * Shows the activity_pin layout only, with no state and no listeners.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Pin extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
    }
}
