package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardRedirectCallbackB
      implements c.a.a.f_2.c_2 {
   public final OtpResponseListener target;
   
   public DashboardRedirectCallbackB(final OtpResponseListener target) {
      this.target = target;
   }
   
   @Override public final void a(c.a.a.f_2 dialog) {
      dialog.c(false);
      final Intent intent = new Intent(target.activity, DashBoard.class);
      // Clearing the task on launch leaves the dashboard as the only screen, so Back cannot reach
      // this flow.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      target.activity.startActivity(intent);
   }
}
