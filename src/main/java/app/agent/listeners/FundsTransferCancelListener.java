package app.agent.listeners;

import android.view.View;

/**
 * Dismisses the dialog it was built with.
 */
public final class FundsTransferCancelListener implements View.OnClickListener {
    public final b.b.c.g_2 dialog;

    public FundsTransferCancelListener(b.b.c.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
