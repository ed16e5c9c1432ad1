/*
 * Shows the activity_account_balance layout and does nothing more; no views are looked up and no
 * listeners or state are set up here.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AccountBalance extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
    }
}
