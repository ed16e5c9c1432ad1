/*
 * Click handler that finishes the OpenAccount activity it holds, closing the form without sending
 * anything entered in it.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccount;

public final class OpenAccountCloseListener implements View.OnClickListener {
    public final OpenAccount activity;

    public OpenAccountCloseListener(OpenAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        activity.finish();
    }
}
