package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Closes the dialog, then starts a new bill payments list screen.
 */
public final class ReturnToBillPaymentsListener implements f_2.c_2 {

	public final WeeBirrResponseListener holder;

	public ReturnToBillPaymentsListener(WeeBirrResponseListener holder) {
		this.holder = holder;
	}

	@Override
	public final void a(f_2 dialog) {
		dialog.c(false);
		Intent intent = new Intent(holder.activity, BillPaymentsList.class);
		holder.activity.startActivity(intent);
	}

}
