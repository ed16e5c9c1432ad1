package app.billpayments.listeners;

import c.a.a.f_2;

/**
 * Shared stateless handler that only closes its dialog.
 */
public final class DialogDismissListenerB implements f_2.c_2 {

	public static final DialogDismissListenerB instance = new DialogDismissListenerB();

	@Override
	public final void a(f_2 dialog) {
		dialog.c(false);
	}

}
