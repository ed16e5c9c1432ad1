/*
 * Close button handler that finishes the activity held in canal, returning to whatever activity
 * lies beneath it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlus_NewActivity;

public final class CanalPlusCloseClickListener3 implements View.OnClickListener {
    public final CanalPlus_NewActivity canal;

    public CanalPlusCloseClickListener3(CanalPlus_NewActivity canal) {
        this.canal = canal;
    }

    @Override
    public final void onClick(View view) {
        canal.finish();
    }
}
