/*
 * Starts the partner cash withdraw screen from the partner services screen with a plain intent.
 * The services screen stays open beneath it, so Back returns there.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashWithdraw;
import com.telneren.awashbankAgentapp.PartnerServices;

public final class PartnerWithdrawClick implements View.OnClickListener {
    public final PartnerServices screen;

    public PartnerWithdrawClick(PartnerServices screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        PartnerServices activity = this.screen;
        activity.startActivity(new Intent(activity, PartnerCashWithdraw.class));
    }
}
