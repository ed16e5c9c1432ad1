/*
 * Takes the date picked in a DatePickerDialog and builds dd/MM/yyyy text from it. It normalises
 * that text by parsing and reformatting it with the same US-locale pattern. The result is stored
 * in the static OpenAccountReports.lastFromDate, so it persists beyond this activity instance, and
 * is shown in the activity's toDateView.
 */
package app.agent.listeners;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.telneren.awashbankAgentapp.OpenAccountReports;

import common.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class OpenAccountReportsDateListener implements DatePickerDialog.OnDateSetListener {
    public final OpenAccountReports activity;

    public OpenAccountReportsDateListener(final OpenAccountReports activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(final DatePicker picker, final int year, final int month, final int day) {
        OpenAccountReports activity = this.activity;
        // DatePicker months start at 0, so a picker month of 8 becomes 9 and is padded to 09.
        // Months 10 to 12 get no padding. The day is padded the same way below.
        int monthNumber = month + 1;
        StringBuilder monthBuilder = new StringBuilder();
        if (monthNumber < 10) {
            monthBuilder.append("0");
        } else {
            monthBuilder.append("");
        }
        String monthText = monthBuilder.append(monthNumber).toString();
        String dateText = (day < 10 ? AppUtils.concat("0", day) : AppUtils.concat("", day)) + "/" + monthText + "/" + year;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        try {
            String formattedDate = OpenAccountReports.lastFromDate = format.format(format.parse(dateText));
            activity.toDateView.setText(formattedDate);
        } catch (ParseException e) {
            // On a parse failure the message is logged, and neither lastFromDate nor the view
            // changes.
            Log.e("AccountReport", e.getMessage());
        }

    }
}
