/*
 * Confirm handler that closes the dialog with its animation and opens DstvListServices from the
 * bills screen held by the lookup response listener passed in, leaving that screen open.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DstvServicesCallback implements SweetAlertDialog.OnSweetClickListener {

  public final P2bP2gBillLookupResponseListener activity;

  @Override public final void onClick(SweetAlertDialog messageDialog) {
    messageDialog.dismissWithAnimation();
    Intent intent = new Intent(activity.bills, DstvListServices.class);
    activity.bills.startActivity(intent);
  }

  public DstvServicesCallback(P2bP2gBillLookupResponseListener activity) {
    this.activity = activity;
  }
}
