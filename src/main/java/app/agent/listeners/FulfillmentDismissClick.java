package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;

/**
 * Dismisses the given dialog when clicked; the read static value is not used.
 */
public final class FulfillmentDismissClick implements View.OnClickListener {
    public final b.b.c.g_2 dialog;

    public FulfillmentDismissClick(b.b.c.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        b.b.c.p dialog = this.dialog;
        int code = MoneyRecieveFullfilment.defaultCode;
        dialog.dismiss();
    }
}
