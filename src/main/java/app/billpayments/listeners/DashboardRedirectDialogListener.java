/*
 * Handles the Ok press on a dialog raised through UpdatedOtpResponseListener. It dismisses the
 * dialog, then opens the dashboard from the owner's activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectDialogListener implements SweetAlertDialog.OnSweetClickListener {
  public final UpdatedOtpResponseListener owner;
  public DashboardRedirectDialogListener(UpdatedOtpResponseListener updatedOtpResponseListener) {
    owner = updatedOtpResponseListener;
  }

  @Override
  public final void onClick(SweetAlertDialog messageDialog) {
    UpdatedOtpResponseListener owner=this.owner;
    messageDialog.dismissWithAnimation();

    Intent intent = new Intent(owner.activity, DashBoard.class);
    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back from the
    // dashboard does not return to the earlier screens.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    owner.activity.startActivity(intent);
  }
}
