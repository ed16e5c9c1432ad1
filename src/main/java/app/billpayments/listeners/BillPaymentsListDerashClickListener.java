/*
 * Opens one biller's payment screen from the bill payments list: a tap builds an explicit intent
 * with the list activity as context and starts it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

public final class BillPaymentsListDerashClickListener implements View.OnClickListener {
  public final BillPaymentsList activity;
  public BillPaymentsListDerashClickListener(BillPaymentsList billPaymentsList) {
    activity = billPaymentsList;
  }

  @Override
  public final void onClick(View v) {
    BillPaymentsList nestedClass = activity;
    // The list activity is not finished here, so it stays on the back stack under the new screen.
    nestedClass.startActivity(new Intent(nestedClass, DerashPayments.class));
  }
}
