/*
 * Turns the date chosen in the picker into a yyyyMMdd string and writes it to the activity's
 * dobField.
 */
package app.agent.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telneren.awashbankAgentapp.OpenAccount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class OpenAccountDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OpenAccount activity;

    public OpenAccountDateSetListener(OpenAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
        String sMonth, sDay, sYear;

        // DatePicker months run from 0 to 11, so one is added before the month is formatted.
        int _month = month + 1;
        if (_month < 10)
            sMonth = "0" + _month;
        else
            sMonth = "" + _month;


        // The day and month are zero-padded to two digits so the string matches the dd/MM pattern.
        if (day < 10)
            sDay = "0" + day;
        else
            sDay = "" + day;

        sYear = "" + year;

        String date = sDay + "/" + sMonth + "/" + sYear;
        SimpleDateFormat date1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat date2 = new SimpleDateFormat("yyyyMMdd", Locale.US);

        try {
            // The date is built as dd/MM/yyyy, parsed, then formatted again as yyyyMMdd. For
            // example, day 5 and month index 0 in year Y give 05/01/Y and then Y0105. A parse
            // failure is only logged, and dobField is left unchanged.
            String dob = date2.format(date1.parse(date));
            activity.dobField.setText(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
