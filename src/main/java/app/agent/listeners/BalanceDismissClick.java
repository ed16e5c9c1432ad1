/*
 * Click listener that closes the alert dialog it was given at construction. The clicked view is
 * not used, so any button on that dialog can share one instance.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashWithdraw;
import androidx.appcompat.app.AlertDialog;

public final class BalanceDismissClick implements View.OnClickListener {
    public final AlertDialog dialog;

    public BalanceDismissClick(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int defaultIndex = PartnerCashWithdraw.DEFAULT_INDEX;
        dialog.dismiss();
    }
}
