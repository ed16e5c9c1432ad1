package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

/**
 * Confirm action that closes the dialog and opens the DStv service list. The current activity
 * stays on the back stack.
 */
public final class DstvServicesCallback implements f_2.c_2 {

  public final P2bP2gBillLookupResponseListener activity;

  @Override public final void a(f_2 messageDialog) {
    messageDialog.c(false);
    Intent intent = new Intent(activity.activity, DstvListServices.class);
    activity.activity.startActivity(intent);
  }

  public DstvServicesCallback(P2bP2gBillLookupResponseListener activity) {
    this.activity = activity;
  }
}
