/*
 * Click handler that closes its confirmation activity by calling finish, which returns the user to
 * the screen beneath it in the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;

public final class CanalPlusCloseClickListener implements View.OnClickListener {

    public final CanalPlusConfirmation activity;

    public CanalPlusCloseClickListener(CanalPlusConfirmation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
