/*
 * Closes the partner services screen by finishing it. The clicked view is ignored, so any button
 * can use this listener.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PartnerServices;

public final class PartnerServicesCloseClick implements View.OnClickListener {
    public final PartnerServices screen;

    public PartnerServicesCloseClick(PartnerServices screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
