package com.telneren.awashbankAgentapp;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import gateway.Gateway;

import org.json.JSONObject;

/** The bill payment screens as an agent reaches them: login, dashboard, bill payments tile. */
final class BillRun {

    private BillRun() {
    }

    /** Logs in as agent 1000001 and opens the bill payments list. */
    static BillPaymentsList list() {
        Activity dashboard = AppRun.login("1000001", "1234");
        AppRun.tap(dashboard, R.id.billPayments);
        // The cast throws if the tile opens some other screen.
        return (BillPaymentsList) AppRun.next();
    }

    /** Opens the bill payments list and taps one of its tiles. */
    static Activity open(int tile) {
        AppRun.tap(list(), tile);
        return AppRun.next();
    }

    /** The showing SweetAlertDialog, or null. */
    static SweetAlertDialog sweet() {
        // Null when no dialog is showing or the one on top is not a SweetAlertDialog.
        return AppRun.dialog() instanceof SweetAlertDialog ? (SweetAlertDialog) AppRun.dialog() : null;
    }

    /** Taps the confirm button of the showing SweetAlertDialog. */
    static void confirm() {
        // Throws NullPointerException when no SweetAlertDialog is showing.
        AppRun.tap(sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM));
    }

    /** The alert the app shows once the progress dialog has gone. */
    static SweetAlertDialog alert() {
        // The progress alert stays up while a request is pending. Waiting for any other type skips
        // it and returns the outcome.
        AppRun.until(() -> AppRun.dialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) AppRun.dialog()).getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        return (SweetAlertDialog) AppRun.dialog();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Selects the spinner item with that text. */
    static void select(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by their toString(), and the first match is chosen.
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // The selection listener runs from the main looper; idle() lets it run before this
                // returns.
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** Taps the navigation icon of a screen's toolbar. */
    static void toolbarBack(Activity screen, int toolbarId) {
        Toolbar toolbar = screen.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation icon is taken to be the toolbar's first ImageButton child.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                AppRun.tap(toolbar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no navigation icon");
    }

    /** An object of the stand-in's state, by its path of keys. */
    static JSONObject state(Gateway gateway, String... path) {
        JSONObject o = gateway.state();
        for (String key : path) {
            // A missing key gives null. As the last key the method returns null; earlier in the
            // path the next lookup throws. An empty path returns the whole state.
            o = o.optJSONObject(key);
        }
        return o;
    }
}
