/*
 * Touch handler that shows the activity's date picker dialog on every touch event it receives.
 */
package app.billpayments.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment3;

public final class TrafficPaymentTouchListener implements View.OnTouchListener {

    public final TrafficPayment3 activity;

    public TrafficPaymentTouchListener(TrafficPayment3 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TrafficPayment3 target = activity;
        target.datePickerDialog.show();
        // Returning false leaves the event unconsumed, so the view still handles it as well.
        return false;
    }
}
