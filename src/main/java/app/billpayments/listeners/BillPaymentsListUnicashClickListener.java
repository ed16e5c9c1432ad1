/*
 * Opens another biller's payment screen from the bill payments list: a tap builds an explicit
 * intent with the list activity as context and starts it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;

public final class BillPaymentsListUnicashClickListener implements View.OnClickListener {
  public final BillPaymentsList activity;
  public BillPaymentsListUnicashClickListener(BillPaymentsList billPaymentsList) {
    activity = billPaymentsList;
  }
  @Override
  public final void onClick(View v) {
    BillPaymentsList nestedClass = activity;
    // The list activity is not finished, so back returns to the list.
    nestedClass.startActivity(new Intent(nestedClass, UnicashBillPayment.class));
  }
}
