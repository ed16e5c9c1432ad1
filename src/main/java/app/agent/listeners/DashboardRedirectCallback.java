package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardRedirectCallback
      implements c.a.a.f_2.c_2 {
   public final OtpResponseListener target;
   
   public DashboardRedirectCallback(final OtpResponseListener target) {
      this.target = target;
   }
   
   @Override public final void a(c.a.a.f_2 dialog) {
      dialog.c(false);
      final Intent intent = new Intent(target.activity, DashBoard.class);
      // NEW_TASK with CLEAR_TASK empties the task, so Back from the dashboard cannot return to
      // earlier screens.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      target.activity.startActivity(intent);
   }
}
