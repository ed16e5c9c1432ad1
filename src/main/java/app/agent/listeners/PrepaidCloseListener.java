/*
 * Finishes the PrepaidActivity it was built with when the attached view is clicked, closing the
 * form without sending a request.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PrepaidActivity;

public final class PrepaidCloseListener implements View.OnClickListener {
    public final PrepaidActivity activity;

    public PrepaidCloseListener(PrepaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        activity.finish();
    }
}
