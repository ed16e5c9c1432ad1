package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccount;

/**
 * Click listener that dismisses the dialog it was built with.
 */
public final class OpenAccountDialogDismissListener implements View.OnClickListener {
    public final b.b.c.g_2 dialog;

    public OpenAccountDialogDismissListener(final b.b.c.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        b.b.c.p dialog = this.dialog;
        // The value read here is never used. The only effect of this click is the dismiss below.
        int defaultIndex = OpenAccount.DEFAULT_INDEX;

        dialog.dismiss();
    }
}
