/*
 * Closes the AlertDialog it was built with when the bound view is tapped, and does nothing else.
 */
package app.agent.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
	
	public final AlertDialog dialog ;
	
	public DismissDialogListener(AlertDialog dialog) {
		this.dialog = dialog ;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();		
	}
}
