package app.agent.listeners;

import android.view.View;

import c.a.a.f_2;

/**
 * Dialog action that moves the cash deposit screen from its first layout to its second.
 */
public final class DialogViewToggleListener implements f_2.c_2 {
    public final CashDepositResponseHandler host;

    public DialogViewToggleListener(CashDepositResponseHandler host) {
        this.host = host;
    }

    @Override
    public final void a(final f_2 dialog) {
        host.activity.layoutOne.setVisibility(View.GONE);
        host.activity.layoutTwo.setVisibility(View.VISIBLE);
        // The layouts are switched before the dialog is dismissed.
        dialog.dismiss();
    }
}
