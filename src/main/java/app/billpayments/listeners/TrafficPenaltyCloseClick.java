/*
 * Close button handler for TrafficPenaltyRegistration1 that finishes the held activity, so the
 * previous screen on the back stack shows again.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

public final class TrafficPenaltyCloseClick implements View.OnClickListener {

	public final TrafficPenaltyRegistration1 trafficPenaltyScreen;

	public TrafficPenaltyCloseClick(TrafficPenaltyRegistration1 trafficPenaltyScreen) {
		this.trafficPenaltyScreen = trafficPenaltyScreen;
	}

	@Override
	public final void onClick(View view) {

		trafficPenaltyScreen.finish();

	}

}
