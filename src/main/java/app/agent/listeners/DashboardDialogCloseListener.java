package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

/**
 * Dialog callback that closes the dialog and sends the user back to the dashboard screen.
 */
public final class DashboardDialogCloseListener implements c.a.a.f_2.c_2 {
    public final FulfillmentResponseListener owner;

    public DashboardDialogCloseListener(FulfillmentResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(c.a.a.f_2 dialog) {
        FulfillmentResponseListener listener = owner;
        dialog.c(false);
        // Starts a new dashboard without clearing flags, so earlier screens stay in the back
        // stack.
        Intent intent = new Intent(listener.activity, DashBoard.class);
        listener.activity.startActivity(intent);
    }
}
