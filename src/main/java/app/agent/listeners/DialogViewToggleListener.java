/*
 * Sweet-alert confirm action that hides layoutOne and shows layoutTwo on the
 * CashDepositResponseHandler's activity. It then dismisses the dialog, which changes which of the
 * two layouts is on screen.
 */
package app.agent.listeners;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogViewToggleListener implements SweetAlertDialog.OnSweetClickListener {
    public final CashDepositResponseHandler host;

    public DialogViewToggleListener(CashDepositResponseHandler host) {
        this.host = host;
    }

    @Override
    public final void onClick(final SweetAlertDialog dialog) {
        host.activity.layoutOne.setVisibility(View.GONE);
        host.activity.layoutTwo.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
