/*
 * Click handler that starts the P2bP2gBills screen, using the held BillPaymentsList activity as
 * context.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.P2bP2gBills;

public final class OpenP2bP2gBillsClick implements View.OnClickListener {

	public final BillPaymentsList activity;

	public OpenP2bP2gBillsClick(BillPaymentsList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The list is left running underneath, so Back comes back to it.
		activity.startActivity(new Intent(activity,P2bP2gBills.class));
	}

}
