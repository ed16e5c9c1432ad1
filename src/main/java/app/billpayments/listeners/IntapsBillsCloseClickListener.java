/*
 * Click handler that finishes the bill activity it holds, which closes that screen.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.intapsBills;

public final class IntapsBillsCloseClickListener implements View.OnClickListener {
    public final intapsBills activity;

    public IntapsBillsCloseClickListener(intapsBills activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
