/*
 * Closes the school fees screen when its close control is tapped, by finishing the activity passed
 * in at construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.AwashSchoolFees;

public final class AwashSchoolFeesCloseListener  implements View.OnClickListener {
    public final AwashSchoolFees activity;
    public AwashSchoolFeesCloseListener(AwashSchoolFees awashSchoolFees) {
        activity = awashSchoolFees;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
