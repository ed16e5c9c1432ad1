/*
 * Opens a date picker for the report's end date, preset to today, and hands the picked date to
 * ReportEndDateListener for the same OpenAccountReports activity.
 */
package app.agent.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccountReports;

import java.util.Calendar;

public final class EndDateClickListener implements View.OnClickListener {
    public final OpenAccountReports activity;

    public EndDateClickListener(OpenAccountReports openAccountReports) {
        this.activity = openAccountReports;
    }

    @Override
    public final void onClick(View view) {
        OpenAccountReports activity = this.activity;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(activity, new ReportEndDateListener(activity), year, month, dayOfMonth);
        // Caps the picker at the current moment, read from the calendar just above, so no future
        // date can be chosen.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }
}
