/*
 * Stateless click handler that closes the SweetAlert dialog that called it, with the dismiss
 * animation.
 */
package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmDialogDismissListener implements SweetAlertDialog.OnSweetClickListener {

	/**
	 * One shared instance is enough because the class holds no state.
	 */
	public static final ConfirmDialogDismissListener instance = new ConfirmDialogDismissListener();

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
	}

}
