/*
 * Touch handler that marks the violation date as the date picker's target and opens the picker.
 */
package app.billpayments.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

public final class ViolationDateTouchListener implements View.OnTouchListener {

    public final TrafficPenaltyRegistration1 activity;

    public ViolationDateTouchListener(TrafficPenaltyRegistration1 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // dateTarget is set before the picker opens, so the activity knows which date the chosen
        // value belongs to.
        activity.dateTarget = "violationDate";
        activity.showDatePicker();

        // Returning true consumes the event, so the view's own touch handling does not run.
        return true;
    }
}
