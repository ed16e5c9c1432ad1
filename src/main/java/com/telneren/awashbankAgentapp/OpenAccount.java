/*
 * Runs the account-opening form. onCreate shows the layout, sets up the toolbar with a back icon,
 * and stores the name, phone, ID, gender, account-level and birth-date views in public fields. It
 * then hands this activity to listener objects for the birth-date view, the submit view and the
 * back icon. The activity is itself the DatePickerDialog.OnDateSetListener, so a date picked in a
 * picker that uses it arrives in onDateSet and is written into dobField. showConfirm shows a
 * message in a modal dialog.
 */
package com.telneren.awashbankAgentapp;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.agent.listeners.OpenAccountBirthDateClickListener;
import app.agent.listeners.OpenAccountCloseListener;
import app.agent.listeners.OpenAccountDialogDismissListener;
import app.agent.listeners.OpenAccountSubmitListener;

import java.text.DateFormat;
import java.util.Calendar;

public class OpenAccount extends AppCompatActivity implements DatePickerDialog.OnDateSetListener{

    public TextView okayButton;
    public TextView confirmText;
    public TextView submitButton;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Form inputs are assigned in onCreate and stay null until it runs; they are public fields
     * that any object holding this activity can read.
     */
    public EditText firstNameField, fatherNameField, grandfatherNameField,phoneNumberField, idNumberField;
    public Spinner accountLevelSpinner, genderSpinner;

    public TextView dobField;

    /**
     * Builds a new dialog on each call from activity_confirm, inflated with no parent because the
     * AlertDialog supplies the container. confirmText and okayButton are overwritten each time, so
     * they always point at the latest dialog's views.
     */
    public void showConfirm(String message) {
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.activity_confirm, null);

        confirmText =  (TextView) viewInflated.findViewById(R.id.confirm);
        okayButton = (TextView) viewInflated.findViewById(R.id.okay);



        confirmText.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(viewInflated);
        // Set before the dialog is built: builder.create() reads it.
        builder.setCancelable(false);
        // The dialog is not cancelable, so back presses and outside taps do not close it; the
        // listener on okayButton, given this dialog, is the only closing path wired here.
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

        okayButton.setOnClickListener(new OpenAccountDialogDismissListener(alertDialog));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which return null when the layout has not
        // been set.
        setContentView(R.layout.activity_open_account);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);

        setSupportActionBar(toolbar);
        setTitle("ACCOUNT OPENING");


        // setSupportActionBar is called with the same toolbar before and after setTitle.
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);

        toolbar.setNavigationOnClickListener(new OpenAccountCloseListener(this));



        //find fields
        submitButton = (TextView) findViewById(R.id.submitaccountopening);
        genderSpinner = (Spinner) findViewById(R.id.gender);
        accountLevelSpinner = (Spinner) findViewById(R.id.accountlevel);
        firstNameField = (EditText) findViewById(R.id.fname);
        fatherNameField = (EditText) findViewById(R.id.fathername);
        grandfatherNameField = (EditText) findViewById(R.id.gfname);
        phoneNumberField = (EditText) findViewById(R.id.phonenumber);
        idNumberField = (EditText) findViewById(R.id.idnumber);
        dobField = (TextView) findViewById(R.id.dob);


        // A tap on the date view goes to OpenAccountBirthDateClickListener; a picker that uses
        // this activity as its listener reports back through onDateSet.
        dobField.setOnClickListener(new OpenAccountBirthDateClickListener(this));


       //submit button
        submitButton.setOnClickListener(new OpenAccountSubmitListener(this));

    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // getInstance starts from the current moment, so only the date fields are replaced and the
        // time of day stays at now; the date-only format below ignores it.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        // FULL style follows the device's default locale, so 5 March 1990 prints as "Monday, March
        // 5, 1990" under US English.
        String dateString = DateFormat.getDateInstance(DateFormat.FULL).format(cal.getTime());
        dobField.setText(dateString);

    }
}
