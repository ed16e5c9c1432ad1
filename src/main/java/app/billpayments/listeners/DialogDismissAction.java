package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shared stateless action that only dismisses the dialog it is attached to.
 */
public final class DialogDismissAction implements SweetAlertDialog.OnSweetClickListener {
    /**
     * One shared instance suffices because the action keeps no state and gets its dialog in each
     * call.
     */
    public static final DialogDismissAction instance = new DialogDismissAction();

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
