/*
 * Stateless confirm or cancel handler that closes the calling SweetAlert dialog with its dismiss
 * animation.
 */
package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogDismissListenerB implements SweetAlertDialog.OnSweetClickListener {

	/**
	 * A single shared instance serves every dialog because there is no per-dialog state.
	 */
	public static final DialogDismissListenerB instance = new DialogDismissListenerB();

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
	}

}
