/*
 * A click on the attached view calls finish() on the CashDeposit activity given at construction,
 * which closes the cash-deposit screen.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.CashDeposit;

public final class CashDepositCloseListener implements View.OnClickListener {
    public final CashDeposit activity;

    public CashDepositCloseListener(final CashDeposit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        CashDeposit activity = this.activity;

        activity.finish();
    }
}
