package com.telneren.awashbankAgentapp;

import android.app.Activity;

import gateway.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts the app from its launcher on a device that Robolectric
 * plays, with the gateway stand-in serving its requests, waits out the splash, and prints the
 * screen it reaches and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The gateway is started before the app so that the app's first requests find it.
        Gateway.start();
        AppRun.prepareDevice();
        Activity screen = AppRun.start();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A splash that routes nowhere leaves no screen, which is printed as "none" rather than
        // failing the run.
        System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getName()));
        if (screen != null) {
            for (String text : AppRun.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }
}
