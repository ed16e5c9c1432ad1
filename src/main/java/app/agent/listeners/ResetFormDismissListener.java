package app.agent.listeners;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class ResetFormDismissListener implements View.OnClickListener {
   public final PartnerCashDepositCallback host;
   public final AlertDialog dialog;
   
   public ResetFormDismissListener(final PartnerCashDepositCallback host,
                                   final AlertDialog dialog) {
      this.host = host;
      this.dialog = dialog;
   }
   
   /**
    * Returns the screen to the lookup step and hides the deposit form, then closes the dialog.
    */
   @Override public final void onClick(View v) {
      host.activity.lookupLayout.setVisibility(View.VISIBLE);
      host.activity.depositLayout.setVisibility(View.GONE);
      dialog.dismiss();
   }
}
