/*
 * Click handler that closes BuyAirtimeListActivity, so Android shows whatever activity lies
 * beneath it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BuyAirtimeListActivity;

public final class BuyAirtimeFinishListener implements View.OnClickListener {
    public final BuyAirtimeListActivity activity;

    public BuyAirtimeFinishListener(BuyAirtimeListActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
