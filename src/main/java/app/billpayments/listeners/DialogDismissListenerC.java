/*
 * Stateless SweetAlert click handler that closes the dialog that invoked it, using the animated
 * dismiss.
 */
package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogDismissListenerC implements SweetAlertDialog.OnSweetClickListener {

	/**
	 * One static instance is reused, because the handler keeps no fields.
	 */
	public static final DialogDismissListenerC instance = new DialogDismissListenerC();

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
	}

}
