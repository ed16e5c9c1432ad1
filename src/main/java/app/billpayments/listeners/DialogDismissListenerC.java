package app.billpayments.listeners;

import c.a.a.f_2;

/**
 * Shared stateless handler that only closes its dialog.
 */
public final class DialogDismissListenerC implements f_2.c_2 {

	public static final DialogDismissListenerC instance = new DialogDismissListenerC();

	@Override
	public final void a(f_2 dialog) {
		dialog.c(false);
	}

}
