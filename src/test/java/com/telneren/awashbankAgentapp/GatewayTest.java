package com.telneren.awashbankAgentapp;

import gateway.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A run of the app against the gateway stand-in: the device is prepared and the stand-in is at its
 * seed state before each test; the idle timer a screen started is stopped after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GatewayTest {

    protected Gateway gateway;

    @Before
    public void device() {
        AppRun.prepareDevice();
        gateway = AppRun.gateway();
    }

    @After
    public void stopTimer() {
        // Stops the timer so that it cannot fire into the next test's screens.
        AppRun.stopSessionTimer();
    }

    /** The float account of agent 1000001. */
    protected static final String FLOAT = "01320100001001";

    /** An account's available balance in the stand-in. */
    protected double available(String account) {
        // optJSONObject gives null for an unknown account, which throws here. A missing
        // "available" gives NaN.
        return gateway.state().optJSONObject("accounts").optJSONObject(account).optDouble("available");
    }
}
