/*
 * Click handler that finishes the fees-by-code activity it holds, so whatever view it is attached
 * to closes that screen.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.FeesByCodeActivity;

public final class FeesByCodeCloseClickListener implements View.OnClickListener {
    public final FeesByCodeActivity activity;

    @Override
    final public void onClick(View view) {
        this.activity.finish();
    }

    public FeesByCodeCloseClickListener(final FeesByCodeActivity activity) {
        super();
        this.activity = activity;
    }
}
