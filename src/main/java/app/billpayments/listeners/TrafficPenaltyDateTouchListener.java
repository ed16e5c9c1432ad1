/*
 * Touch handler for the accused-date field of TrafficPenaltyRegistration1. It records AccusedDate
 * as the field being picked, then opens the screen's date picker.
 */
package app.billpayments.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

public final class TrafficPenaltyDateTouchListener implements View.OnTouchListener {

	public final TrafficPenaltyRegistration1 trafficPenaltyScreen;

	public TrafficPenaltyDateTouchListener(TrafficPenaltyRegistration1 trafficPenaltyScreen) {
		this.trafficPenaltyScreen = trafficPenaltyScreen;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent m) {
		// Set before the picker opens, so the target is already in place when a date is chosen.
		this.trafficPenaltyScreen.dateTarget = "AccusedDate";
		this.trafficPenaltyScreen.showDatePicker();
		// Returning true consumes the event, so the view's own touch handling does not run; this
		// handler runs for every touch event it receives, not only taps.
		return true;
	}

}
