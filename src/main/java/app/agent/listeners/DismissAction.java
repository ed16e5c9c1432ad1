package app.agent.listeners;

import c.a.a.f_2;

/**
 * Shared stateless callback, so one INSTANCE serves every caller.
 */
public final class DismissAction implements f_2.c_2 {
    public static final DismissAction INSTANCE = new DismissAction();

    @Override
    public final void a(f_2 messageDialog) {
        messageDialog.c(false);
    }
}
