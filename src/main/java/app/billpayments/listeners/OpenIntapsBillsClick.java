package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.intapsBills;

/**
 * Opens the INTAPS bills screen on top of the bill list, which stays on the back stack.
 */
public final class OpenIntapsBillsClick implements View.OnClickListener {

	public final BillPaymentsList activity;

	/**
	 * Holds the activity strongly, so it should only be attached to views of that same activity.
	 */
	public OpenIntapsBillsClick(BillPaymentsList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The bill list is not finished, so Back returns to it.
		activity.startActivity(new Intent(activity,intapsBills.class));
	}

}
