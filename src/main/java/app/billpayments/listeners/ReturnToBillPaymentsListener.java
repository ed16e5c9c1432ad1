/*
 * Confirm handler that dismisses the dialog and then opens BillPaymentsList, using the activity
 * held by the given WeeBirrResponseListener.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToBillPaymentsListener implements SweetAlertDialog.OnSweetClickListener {

	/**
	 * The activity is reached through this holder at click time, through its activity field.
	 */
	public final WeeBirrResponseListener holder;

	public ReturnToBillPaymentsListener(WeeBirrResponseListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
		Intent intent = new Intent(holder.activity, BillPaymentsList.class);
		// The current screen is not finished, so it remains under the new list.
		holder.activity.startActivity(intent);
	}

}
