package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Used after a failed dealer deposit: closes the dialog and opens the bill payments list.
 */
public final class ReturnToBillPaymentsDialogListener implements f_2.c_2 {

	public final SafaricomDealerDepositListener holder;

	public ReturnToBillPaymentsDialogListener(SafaricomDealerDepositListener holder) {
		this.holder = holder;
	}

	@Override
	public final void a(f_2 dialog) {
		dialog.c(false);
		Intent intent = new Intent(holder.deposit, BillPaymentsList.class);
		holder.deposit.startActivity(intent);
	}

}
