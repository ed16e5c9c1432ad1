/*
 * Shows the home layout and looks up six of its image views into local variables without attaching
 * any click handling, so onCreate has no other effect.
 */
package com.telneren.awashbankAgentapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class Home extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ImageView payments =findViewById(R.id.payments);
        ImageView balanceinq=findViewById(R.id.balanceinq);
        ImageView mobilebills=findViewById(R.id.mobilebills);
        ImageView moneytransfer=findViewById(R.id.moneytransfer);
        ImageView cashwithdraw=findViewById(R.id.cashwithdrawal);
        ImageView sendmoney=findViewById(R.id.sendmoney);

    }
}
