package app.agent.listeners;

import android.view.View;

public final class ResetFormDismissListener implements View.OnClickListener {
   public final PartnerCashDepositCallback host;
   public final b.b.c.g_2 dialog;
   
   public ResetFormDismissListener(final PartnerCashDepositCallback host,
                                   final b.b.c.g_2 dialog) {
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
