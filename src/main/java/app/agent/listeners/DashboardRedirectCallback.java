/*
 * Confirm-button action used with an OtpResponseListener. It dismisses the dialog and starts
 * DashBoard from that listener's activity with NEW_TASK and CLEAR_TASK, so the old task is cleared
 * and DashBoard starts fresh.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectCallback
      implements SweetAlertDialog.OnSweetClickListener {
   public final OtpResponseListener target;
   
   public DashboardRedirectCallback(final OtpResponseListener target) {
      this.target = target;
   }
   
   @Override public final void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
      final Intent intent = new Intent(target.activity, DashBoard.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      target.activity.startActivity(intent);
   }
}
