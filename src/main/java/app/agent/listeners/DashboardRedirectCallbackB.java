/*
 * Same behaviour as DashboardRedirectCallback: dismisses the dialog, then launches DashBoard from
 * the OtpResponseListener's activity with NEW_TASK and CLEAR_TASK, so no earlier screen stays on
 * the back stack.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectCallbackB
      implements SweetAlertDialog.OnSweetClickListener {
   public final OtpResponseListener target;
   
   public DashboardRedirectCallbackB(final OtpResponseListener target) {
      this.target = target;
   }
   
   @Override public final void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
      final Intent intent = new Intent(target.activity, DashBoard.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      target.activity.startActivity(intent);
   }
}
