/*
 * Receives the date picked as a report's end, formats it as dd/MM/yyyy, saves it in the static
 * OpenAccountReports.endDate and shows it on the activity. ReportSubmitClickListener later reads
 * that static field.
 */
package app.agent.listeners;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.telneren.awashbankAgentapp.OpenAccountReports;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import common.util.AppUtils;

public final class ReportEndDateListener implements DatePickerDialog.OnDateSetListener {
    public final OpenAccountReports activity;

    public ReportEndDateListener(OpenAccountReports openAccountReports) {
        this.activity = openAccountReports;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        OpenAccountReports activity = this.activity;
        // DatePicker months are zero-based
        int monthNumber = month + 1;
        StringBuilder builder = new StringBuilder();
        // Months below 10 get a leading zero; month index 2 becomes 3 and then "03".
        if (monthNumber < 10) {
            builder.append("0");
        } else {
            builder.append("");
        }
        String monthText = builder.append(monthNumber).toString();
        // The day is padded the same way, so day 7 of month index 2 gives "07/03/" followed by the
        // year.
        String date = (dayOfMonth < 10 ? AppUtils.concat("0", dayOfMonth) : AppUtils.concat("", dayOfMonth)) + "/" + monthText + "/" + year;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            // Parsing and reformatting in Locale.US normalises the text. A ParseException only
            // logs, leaving the static field and the view unchanged.
            String formatted = OpenAccountReports.endDate = format.format(format.parse(date));
            activity.fromDateView.setText(formatted);
        } catch (ParseException e) {
            Log.e("AccountReport", e.getMessage());
        }
    }
}
