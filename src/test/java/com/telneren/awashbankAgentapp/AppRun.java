package com.telneren.awashbankAgentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.SessionTimer;

import gateway.Gateway;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric as a user on a device would: the device gives its id and the
 * app's signature, each started screen is brought up, views are typed into and tapped.
 */
public final class AppRun {

    /**
     * Only static helpers are offered, so no instance is ever made.
     */
    private AppRun() {
    }

    /** The device's part: an ANDROID_ID and the signing certificate the app was installed with. */
    public static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed id makes every run present the same device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a7d3c9e1b24f680");
        // Robolectric hands back the PackageInfo the package manager serves, so changing it here
        // changes what the app is given for its own package.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The signatures are replaced outright, so the app sees exactly one certificate whatever
        // was there before.
        info.signatures = new Signature[]{new Signature("3082019a30820103a0030201020204")};
    }

    /** The gateway stand-in, started once and back at its seed state. */
    public static Gateway gateway() {
        Gateway gateway = Gateway.start();
        // The gateway is reset even when it was already running, so a test never sees what an
        // earlier test changed.
        gateway.reset();
        return gateway;
    }

    /** Stops the idle timer a screen left running, so that it does not fire into a later run. */
    public static void stopSessionTimer() {
        // The timer is null when no screen has started one.
        if (SessionTimer.timer != null) {
            SessionTimer.timer.cancel();
        }
    }

    /** Starts the launcher screen, waits out the splash and returns the screen it routes to. */
    public static Activity start() {
        // setup() runs create, start and resume. The splash routes on a delayed post, which only
        // runs once the main looper's clock is moved on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time pass at once, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    /** Brings up the screen the app started last, or returns null when none was started. */
    public static Activity next() {
        // Each call takes one intent off Robolectric's record of started activities, so a started
        // screen is brought up at most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The intent is passed on, so its extras reach the screen through getIntent().
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the screen the app starts next and brings it up. */
    public static Activity awaitNext() {
        // A lambda cannot assign a local variable, so a one-element array carries the result out.
        Activity[] next = new Activity[1];
        // Each poll takes an intent off the record; the first non-null one is kept.
        until(() -> (next[0] = next()) != null);
        return next[0];
    }

    /** On a verified device: the login screen after the splash. */
    public static MainActivity loginScreen() {
        // The key is spelled as the app spells it. commit() writes before start() runs, so the
        // splash already sees the flag.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("otp_veryfy", true).commit();
        // The cast throws if the splash routes anywhere but the login screen.
        return (MainActivity) start();
    }

    /** Types the agent number and PIN on the login screen and taps login. */
    public static void submitLogin(Activity login, String agentNumber, String pin) {
        type(login, R.id.agentnumber, agentNumber);
        type(login, R.id.password7, pin);
        tap(login, R.id.login7);
    }

    /** Logs in and returns the screen the login opens. */
    public static Activity login(String agentNumber, String pin) {
        submitLogin(loginScreen(), agentNumber, pin);
        return awaitNext();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(View view) {
        // performClick runs the listener at once; idle() then runs whatever the listener posted to
        // the main looper.
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, as replies from the network come in. */
    public static void until(BooleanSupplier condition) {
        // The limit is 20 seconds. nanoTime does not move with changes to the wall clock.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Replies come in on other threads. The pause gives them time, and idle() runs the
                // callbacks they posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The dialog on top, once it is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so one that is not showing
        // counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** On the date picker on top, sets that date (month 0-11) and taps OK, as a user picks a date. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for a SweetAlertDialog of that type (e.g. after a reply) and returns it. */
    public static SweetAlertDialog awaitSweet(int type) {
        // The type is one of the SweetAlertDialog constants, such as SUCCESS_TYPE or ERROR_TYPE.
        until(() -> dialog() instanceof SweetAlertDialog && ((SweetAlertDialog) dialog()).getAlertType() == type);
        return (SweetAlertDialog) dialog();
    }

    /** Waits for a SweetAlertDialog with that message and returns it. */
    public static SweetAlertDialog awaitAlert(String message) {
        until(() -> dialog() instanceof SweetAlertDialog && message.equals(((SweetAlertDialog) dialog()).getContentText()));
        return (SweetAlertDialog) dialog();
    }

    /** The message of the activity_confirm dialog on top, or null when none is showing. */
    public static String confirmText() {
        Dialog dialog = dialog();
        // A dialog without R.id.confirm in its layout also gives null here.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.confirm);
        return message == null ? null : message.getText().toString();
    }

    /** The texts a window shows: labels, buttons, typed text and the hints of empty fields. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with everything under it, even children that are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A hint counts only while the field is empty. Buttons and EditTexts are TextViews, so
            // their texts are collected too.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
