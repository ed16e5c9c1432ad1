/*
 * Moves the balance enquiry screen from its first step to its second by hiding the step-one layout
 * and showing the step-two layout. Nothing is validated or sent.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.BalanceEnquary;

public final class BalanceToggleClick implements View.OnClickListener {
    public final BalanceEnquary screen;

    public BalanceToggleClick(BalanceEnquary screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        BalanceEnquary activity = this.screen;
        activity.stepOneLayout.setVisibility(View.GONE);
        activity.stepTwoLayout.setVisibility(View.VISIBLE);
    }
}
