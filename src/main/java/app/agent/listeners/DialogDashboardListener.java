/*
 * Click handler tied to an AlertDialog and a PartnerCashDepositCallback2. It dismisses the dialog,
 * then starts DashBoard from the callback's activity without finishing it, so the deposit screen
 * remains on the back stack.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import androidx.appcompat.app.AlertDialog;

public final class DialogDashboardListener implements View.OnClickListener {
   public final PartnerCashDepositCallback2 host;
   public final AlertDialog dialog;
   
   public DialogDashboardListener(final PartnerCashDepositCallback2 host,
                                  final AlertDialog dialog) {
      this.host = host;
      this.dialog = dialog;
   }
   
   @Override public final void onClick(View v) {
      dialog.dismiss();
      Intent intent = new Intent(host.activity, DashBoard.class);
      host.activity.startActivity(intent);
   }
}
