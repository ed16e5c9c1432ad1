/*
 * Stateless confirm handler that only dismisses the clicked SweetAlert dialog with animation, so
 * the shared INSTANCE can be reused for any dialog.
 */
package app.agent.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissAction implements SweetAlertDialog.OnSweetClickListener {
    public static final DismissAction INSTANCE = new DismissAction();

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        messageDialog.dismissWithAnimation();
    }
}
