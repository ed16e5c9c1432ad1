package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that only dismisses the dialog; shared through the
 * singleton {@link #INSTANCE}.
 */
public final class DialogDismissListener2 implements SweetAlertDialog.OnSweetClickListener {

    /**
     * The listener keeps no state, so one shared instance serves every dialog.
     */
    public static final DialogDismissListener2 INSTANCE = new DialogDismissListener2();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
