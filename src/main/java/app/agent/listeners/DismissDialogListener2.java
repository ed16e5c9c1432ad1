/*
 * Closes the AlertDialog it was given when the attached view is clicked; nothing else changes.
 */
package app.agent.listeners;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener2 implements View.OnClickListener {
   public final AlertDialog dialog;
   
   public DismissDialogListener2(final AlertDialog dialog) { this.dialog = dialog; }
   
   @Override public final void onClick(View v) { dialog.dismiss(); }
}
