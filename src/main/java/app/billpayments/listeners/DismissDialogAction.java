package app.billpayments.listeners;

import c.a.a.f_2;

/**
 * Shared stateless action that only dismisses the dialog it is attached to.
 */
public final class DismissDialogAction implements f_2.c_2 {
    public static final DismissDialogAction instance = new DismissDialogAction();

    @Override
    final public void a(final f_2 dialog) {
        dialog.c(false);
    }
}
