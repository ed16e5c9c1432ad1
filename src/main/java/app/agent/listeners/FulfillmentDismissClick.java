/*
 * Dismisses the alert dialog passed in at construction when clicked. It holds the dialog rather
 * than the screen, so the screen itself stays open.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;
import androidx.appcompat.app.AlertDialog;

public final class FulfillmentDismissClick implements View.OnClickListener {
    public final AlertDialog dialog;

    public FulfillmentDismissClick(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int code = MoneyRecieveFullfilment.defaultCode;
        dialog.dismiss();
    }
}
