/*
 * Confirm-button handler for a dialog raised from a UnicashBillPaymentListener: it closes the
 * dialog and opens BillPaymentsList from that listener's activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class BillPaymentsDismissCallback implements SweetAlertDialog.OnSweetClickListener {
  public final UnicashBillPaymentListener screen;

  public BillPaymentsDismissCallback(UnicashBillPaymentListener screen) {
    this.screen = screen;
  }

  @Override public final void onClick(SweetAlertDialog dialog) {
    UnicashBillPaymentListener screen = this.screen;
    // The dialog closes first, and the activity is not finished here, so it stays on the back
    // stack beneath the list.
    dialog.dismissWithAnimation();
    Intent gotoNextActivity = new Intent(screen.activity, BillPaymentsList.class);
    screen.activity.startActivity(gotoNextActivity);
  }
}
