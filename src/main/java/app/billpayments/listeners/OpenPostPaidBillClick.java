/*
 * Click handler that launches the PostPaidBill screen from the BillPaymentsList activity passed to
 * the constructor.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

public final class OpenPostPaidBillClick implements View.OnClickListener {

	public final BillPaymentsList billPaymentsList;

	public OpenPostPaidBillClick(BillPaymentsList billPaymentsList) {
		this.billPaymentsList = billPaymentsList;
	}

	@Override
	public final void onClick(View v) {
		// The list screen is not finished, so it remains on the back stack behind PostPaidBill.
		billPaymentsList.startActivity(new Intent(billPaymentsList, PostPaidBill.class));
	}

}
