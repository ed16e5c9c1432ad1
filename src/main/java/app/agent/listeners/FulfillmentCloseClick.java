/*
 * Closes the money receive fulfillment screen by finishing it, which returns to the activity
 * beneath it on the back stack.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;

public final class FulfillmentCloseClick implements View.OnClickListener {
    public final MoneyRecieveFullfilment screen;

    public FulfillmentCloseClick(MoneyRecieveFullfilment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
