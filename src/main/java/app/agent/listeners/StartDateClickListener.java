/*
 * Opens a date picker for the report's start date, preset to today, and passes the result to
 * OpenAccountReportsDateListener for this activity.
 */
package app.agent.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccountReports;

import java.util.Calendar;

public final class StartDateClickListener implements View.OnClickListener {
    public final OpenAccountReports activity;

    public StartDateClickListener(OpenAccountReports openAccountReports) {
        this.activity = openAccountReports;
    }

    @Override
    public final void onClick(View view) {
        OpenAccountReports activity = this.activity;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same form DatePickerDialog expects, so no adjustment
        // is needed.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(activity, new OpenAccountReportsDateListener(activity), year, month, dayOfMonth);
        // Limits selection to today or earlier, using the same calendar instant that preset the
        // picker.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // The chosen date is handled by OpenAccountReportsDateListener.
        dialog.show();
    }
}
