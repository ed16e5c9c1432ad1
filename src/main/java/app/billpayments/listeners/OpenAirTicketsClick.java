/*
 * Click handler that opens the AirTicketPayments screen from the BillPaymentsList activity it was
 * built with.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;
import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class OpenAirTicketsClick implements View.OnClickListener {

	public final BillPaymentsList activity;

	public OpenAirTicketsClick(BillPaymentsList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The list activity is not finished here, so Back returns to it.
		activity.startActivity(new Intent(activity,AirTicketPayments.class));
	}

}
