/*
 * Closes the school fees screen when its close control is tapped, by finishing the activity passed
 * in at construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

public final class UnicashSchoolFeesCloseListener implements View.OnClickListener {
    public final UnicashSchoolFees activity;
    public UnicashSchoolFeesCloseListener(UnicashSchoolFees unicashSchoolFees) {
        activity = unicashSchoolFees;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
