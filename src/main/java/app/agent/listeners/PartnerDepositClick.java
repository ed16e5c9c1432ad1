/*
 * Starts the partner cash deposit screen from the partner services screen with a plain intent. The
 * services screen is not finished, so Back returns to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashDeposit;
import com.telneren.awashbankAgentapp.PartnerServices;

public final class PartnerDepositClick implements View.OnClickListener {
    public final PartnerServices screen;

    public PartnerDepositClick(PartnerServices screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        PartnerServices activity = this.screen;
        activity.startActivity(new Intent(activity, PartnerCashDeposit.class));
    }
}
