/*
 * Confirm-button action used with a MiniStatementResponseListener. It dismisses the dialog and
 * starts DashBoard from that listener's statement activity without task flags, so the statement
 * screen stays on the back stack.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectCallbackE
      implements SweetAlertDialog.OnSweetClickListener {
   public final MiniStatementResponseListener target;
   
   public DashboardRedirectCallbackE(final MiniStatementResponseListener target) {
      this.target = target;
   }
   
   @Override public final void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
      final Intent intent = new Intent(target.statement, DashBoard.class);
      target.statement.startActivity(intent);
   }
}
