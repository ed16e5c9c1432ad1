/*
 * Confirm-button handler for a dialog raised from a FeesByPhoneResponseListener: it closes the
 * dialog and opens BillPaymentsList from the listener's phone context.
 */
package app.billpayments.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class BillPaymentsListCallback2 implements SweetAlertDialog.OnSweetClickListener {
  public final FeesByPhoneResponseListener screen;

  public BillPaymentsListCallback2(FeesByPhoneResponseListener screen) {
    this.screen = screen;
  }

  @Override public final void onClick(SweetAlertDialog dialog) {
    FeesByPhoneResponseListener screen = this.screen;
    // The dialog closes first, and the fees screen is not finished, so pressing back from the list
    // returns to it.
    dialog.dismissWithAnimation();
    Intent iLoad = new Intent(screen.phone, BillPaymentsList.class);
    screen.phone.startActivity(iLoad);
  }
}
