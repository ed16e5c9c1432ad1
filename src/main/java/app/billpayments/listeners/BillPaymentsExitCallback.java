/*
 * Confirm-button handler built on an IntapsBillsResponseListener: it closes the dialog and opens
 * BillPaymentsList from the listener's bills context, just as BillPaymentsBackCallback does.
 */
package app.billpayments.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class BillPaymentsExitCallback implements SweetAlertDialog.OnSweetClickListener {
  public final IntapsBillsResponseListener screen;

  public BillPaymentsExitCallback(IntapsBillsResponseListener screen) {
    this.screen = screen;
  }

  @Override public final void onClick(SweetAlertDialog dialog) {
    IntapsBillsResponseListener screen = this.screen;
    // The dialog closes first, and nothing is finished, so the calling screen remains on the back
    // stack below the list.
    dialog.dismissWithAnimation();
    Intent iLoad = new Intent(screen.bills, BillPaymentsList.class);
    screen.bills.startActivity(iLoad);
  }
}
