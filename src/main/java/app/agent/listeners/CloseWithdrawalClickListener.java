/*
 * Click handler that finishes the CashWithdrawal activity it holds, closing that screen and
 * returning to the previous one on the back stack.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.CashWithdrawal;

public final class CloseWithdrawalClickListener implements View.OnClickListener {
    public final CashWithdrawal activity;

    public CloseWithdrawalClickListener(CashWithdrawal cashWithdrawal) {
        this.activity = cashWithdrawal;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
