/*
 * Click handler that finishes the CanalPlus activity, returning the agent to the previous screen
 * on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlus;

public final class CanalPlusFinishListener implements View.OnClickListener {
    public final CanalPlus activity;

    public CanalPlusFinishListener(CanalPlus activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
