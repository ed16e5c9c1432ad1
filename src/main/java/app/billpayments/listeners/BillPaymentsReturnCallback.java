/*
 * Confirm-button handler for a dialog raised from an OtherBillersResponseListener: it closes the
 * dialog and opens BillPaymentsList from the listener's billers context.
 */
package app.billpayments.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class BillPaymentsReturnCallback implements SweetAlertDialog.OnSweetClickListener {
  public final OtherBillersResponseListener screen;

  public BillPaymentsReturnCallback(OtherBillersResponseListener screen) {
    this.screen = screen;
  }

  @Override public final void onClick(SweetAlertDialog dialog) {
    OtherBillersResponseListener screen = this.screen;
    // The dialog closes first, and no activity is finished, so the calling screen stays on the
    // back stack.
    dialog.dismissWithAnimation();
    Intent iLoad = new Intent(screen.billers, BillPaymentsList.class);
    screen.billers.startActivity(iLoad);
  }
}
