/*
 * Closes the prepaid recharge screen by calling finish() on the PrepaidActivitySaf activity given
 * at construction when the attached view is clicked.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PrepaidActivitySaf;

public final class PrepaidCloseListener2 implements View.OnClickListener {
    public final PrepaidActivitySaf activity;

    public PrepaidCloseListener2(final PrepaidActivitySaf activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        PrepaidActivitySaf activity = this.activity;

        activity.finish();
    }
}
