/*
 * Opens a date picker for a birth date, starting on today's date and capped so that nothing later
 * than the same day eighteen years back can be chosen. The picked date goes to
 * OpenAccountDateSetListener, which writes it into the form.
 */
package app.agent.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccount;

import java.util.Calendar;

public final class OpenAccountBirthDateClickListener implements View.OnClickListener {
    public final OpenAccount activity;

    public OpenAccountBirthDateClickListener(OpenAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new OpenAccountDateSetListener(activity),
                year, month, day
        );

        // Latest selectable birth date is 18 years ago today
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.DAY_OF_MONTH, day);
        minCalendar.set(Calendar.MONTH, month);
        // Only the year is shifted back; day and month stay as today's. Calendar is lenient by
        // default, so 29 February moved into a non-leap year rolls over to 1 March.
        minCalendar.set(Calendar.YEAR, year - 18);
        datePickerDialog.getDatePicker().setMaxDate(minCalendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
