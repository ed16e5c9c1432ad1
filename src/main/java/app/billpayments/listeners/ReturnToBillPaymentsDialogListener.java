/*
 * Confirm handler used by SafaricomDealerDepositListener for a failed deposit result. It dismisses
 * the dialog, then starts BillPaymentsList from the holder's deposit activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToBillPaymentsDialogListener implements SweetAlertDialog.OnSweetClickListener {

	/**
	 * Keeps the whole result listener, and onClick reads the activity through it as
	 * holder.deposit.
	 */
	public final SafaricomDealerDepositListener holder;

	public ReturnToBillPaymentsDialogListener(SafaricomDealerDepositListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
		Intent intent = new Intent(holder.deposit, BillPaymentsList.class);
		// The deposit screen is not finished here, so it stays on the back stack below the new
		// list.
		holder.deposit.startActivity(intent);
	}

}
