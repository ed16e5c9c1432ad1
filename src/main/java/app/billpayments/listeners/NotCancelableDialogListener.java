package app.billpayments.listeners;

import c.a.a.f_2;

/**
 * Shared stateless handler that only closes the dialog it is attached to.
 */
public final class NotCancelableDialogListener implements f_2.c_2 {

	public static final NotCancelableDialogListener instance = new NotCancelableDialogListener();

	@Override
	public final void a(f_2 dialog) {
		dialog.c(false);
	}

}
