package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;
import com.telneren.awashbankAgentapp.DashBoard;

public final class CustomerDashboardCallback implements c.a.a.f_2.c_2 {
   public final CustomerImageAndIdCapture activity;
   
   public CustomerDashboardCallback(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void a(c.a.a.f_2 dialog) {
      dialog.c(false);
      Intent goBack = new Intent(activity, DashBoard.class);
      activity.startActivity(goBack);
      // Only the capture screen is finished. Unlike the OTP redirects, the activities below it are
      // kept.
      activity.finish();
   }
}
