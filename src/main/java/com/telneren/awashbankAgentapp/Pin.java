package com.telneren.awashbankAgentapp;

import android.os.Bundle;

import b.b.c.h_2;

/**
 * Only shows the pin layout; no listeners are attached here.
 */
public class Pin extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
    }
}
