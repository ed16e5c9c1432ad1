/*
 * Stateless SweetAlert click handler that dismisses the calling dialog with animation.
 */
package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class NotCancelableDialogListener implements SweetAlertDialog.OnSweetClickListener {

	/**
	 * Shared single instance, since onClick depends only on the dialog passed in.
	 */
	public static final NotCancelableDialogListener instance = new NotCancelableDialogListener();

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
	}

}
