/*
 * Shows the activity_confirm layout on its own, the same layout the transaction screens inflate
 * for their dialogs.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Confirm extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
    }
}
