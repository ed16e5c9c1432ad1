/*
 * Dismisses the dialog and sends the OtpResponseListener's activity to DashBoard. The NEW_TASK and
 * CLEAR_TASK flags clear every activity in the current task, so DashBoard becomes the only screen
 * left.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectCallbackD
      implements SweetAlertDialog.OnSweetClickListener {
   public final OtpResponseListener target;
   
   public DashboardRedirectCallbackD(final OtpResponseListener target) {
      this.target = target;
   }
   
   @Override public final void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
      final Intent intent = new Intent(target.activity, DashBoard.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      target.activity.startActivity(intent);
   }
}
