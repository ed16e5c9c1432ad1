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
    * Moves the screen on from the lookup step to the deposit form, then closes the dialog.
    */
   @Override public final void onClick(View v) {
      host.activity.lookupLayout.setVisibility(View.GONE);
      host.activity.depositLayout.setVisibility(View.VISIBLE);
      dialog.dismiss();
   }
}
