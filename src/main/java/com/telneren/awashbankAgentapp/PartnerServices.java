/*
 * Shows the partner services menu. onCreate wires the withdrawal image to PartnerWithdrawClick,
 * the deposit image to PartnerDepositClick and the toolbar back icon to PartnerServicesCloseClick,
 * each built with this activity. The screen holds no other state.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.agent.listeners.PartnerDepositClick;
import app.agent.listeners.PartnerServicesCloseClick;
import app.agent.listeners.PartnerWithdrawClick;

public class PartnerServices extends AppCompatActivity {

   public ImageView cashWithdrawImage,cashDepositImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_services);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);

        setSupportActionBar(toolbar);
        setTitle("");


        // setSupportActionBar is called with the toolbar twice, once on each side of setTitle.
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);

        toolbar.setNavigationOnClickListener(new PartnerServicesCloseClick(this));

        cashWithdrawImage =  (ImageView) findViewById(R.id.Partnercashwithdraw);
        cashDepositImage =  (ImageView) findViewById(R.id.cashdepositPartner);


        // Both ids must exist in activity_partner_services; a missing one leaves its field null,
        // and the setOnClickListener call then throws NullPointerException.
        cashWithdrawImage.setOnClickListener(new PartnerWithdrawClick(this));
        cashDepositImage.setOnClickListener(new PartnerDepositClick(this));

    }

}
