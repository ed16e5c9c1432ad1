package app.billpayments.listeners;

import c.a.a.f_2;

/**
 * Shared stateless handler used as the "No" action on confirm dialogs; it only closes the dialog.
 */
public final class ConfirmDialogDismissListener implements f_2.c_2 {

	public static final ConfirmDialogDismissListener instance = new ConfirmDialogDismissListener();

	@Override
	public final void a(f_2 dialog) {
		dialog.c(false);
	}

}
