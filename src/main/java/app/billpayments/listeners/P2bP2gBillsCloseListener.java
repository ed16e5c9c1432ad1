/*
 * Closes the bills screen when its close control is tapped, by finishing the activity passed in at
 * construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.P2bP2gBills;

public final class P2bP2gBillsCloseListener  implements View.OnClickListener {
    public final P2bP2gBills activity;
    public P2bP2gBillsCloseListener(P2bP2gBills p2bP2gBills) {
        activity = p2bP2gBills;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
