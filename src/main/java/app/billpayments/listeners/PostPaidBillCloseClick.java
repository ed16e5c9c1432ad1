/*
 * Close button handler that finishes the PostPaidBill activity it holds, revealing whatever screen
 * lies beneath it.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

public final class PostPaidBillCloseClick implements View.OnClickListener {

	public final PostPaidBill postPaidBill;

	public PostPaidBillCloseClick(PostPaidBill postPaidBill) {
		this.postPaidBill = postPaidBill;
	}

	@Override
	public final void onClick(View view) {

		postPaidBill.finish();

	}

}
