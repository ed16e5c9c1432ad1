/*
 * Confirm-button action for an OtpResponseListener. It dismisses with animation and opens
 * DashBoard with NEW_TASK and CLEAR_TASK, which wipes the existing task, so back navigation cannot
 * return to the OTP flow.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectCallbackC
      implements SweetAlertDialog.OnSweetClickListener {
   public final OtpResponseListener target;
   
   public DashboardRedirectCallbackC(final OtpResponseListener target) {
      this.target = target;
   }
   
   @Override public final void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
      final Intent intent = new Intent(target.activity, DashBoard.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      target.activity.startActivity(intent);
   }
}
