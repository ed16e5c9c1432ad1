package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlus_NewActivity;

/**
 * Close button listener for the Canal Plus New renewal screen.
 */
public final class CanalPlusNewCloseListener implements View.OnClickListener {

    public final CanalPlus_NewActivity activity;

    /**
     * Holds the screen that this close button finishes.
     */
    public CanalPlusNewCloseListener(CanalPlus_NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
