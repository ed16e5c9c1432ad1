/*
 * Confirm-button action for the registration result dialog. It dismisses the dialog with its
 * animation, opens DashBoard and finishes the capture screen, so going back does not return to the
 * completed registration.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;
import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CustomerDashboardCallback implements SweetAlertDialog.OnSweetClickListener {
   public final CustomerImageAndIdCapture activity;
   
   public CustomerDashboardCallback(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
      Intent goBack = new Intent(activity, DashBoard.class);
      activity.startActivity(goBack);
      activity.finish();
   }
}
