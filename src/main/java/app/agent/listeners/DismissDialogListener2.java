package app.agent.listeners;

import android.view.View;

public final class DismissDialogListener2 implements View.OnClickListener {
   public final b.b.c.g_2 dialog;
   
   public DismissDialogListener2(final b.b.c.g_2 dialog) { this.dialog = dialog; }
   
   /**
    * Only closes the dialog. No screen state is reset.
    */
   @Override public final void onClick(View v) { dialog.dismiss(); }
}
