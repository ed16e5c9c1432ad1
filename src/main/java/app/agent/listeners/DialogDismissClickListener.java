/*
 * Click handler that only dismisses the AlertDialog it was built with. It can be attached to any
 * view whose click should just close that dialog.
 */
package app.agent.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View it) {
        dialog.dismiss();
    }
}
