package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardRedirectCallbackE
      implements c.a.a.f_2.c_2 {
   public final MiniStatementResponseListener target;
   
   public DashboardRedirectCallbackE(final MiniStatementResponseListener target) {
      this.target = target;
   }
   
   @Override public final void a(c.a.a.f_2 dialog) {
      dialog.c(false);
      final Intent intent = new Intent(target.statement, DashBoard.class);
      // No task flags are set, so the statement screen stays below the dashboard on the back
      // stack.
      target.statement.startActivity(intent);
   }
}
