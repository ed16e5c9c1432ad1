/*
 * Click handler that finishes the confirmation activity it was built with, which returns the user
 * to the screen below it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;

/**
 * terminates activity
 */
final public class CanalPlusConfirmationCloseClickListener implements View.OnClickListener {

    public final CanalPlusConfirmation activity;
    public CanalPlusConfirmationCloseClickListener(CanalPlusConfirmation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
