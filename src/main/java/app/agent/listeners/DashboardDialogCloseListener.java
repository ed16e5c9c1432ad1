/*
 * Confirm-button handler for a SweetAlert dialog. It dismisses the dialog with its animation, then
 * starts the dashboard from the activity held by the owning fulfillment response listener, without
 * finishing that activity.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardDialogCloseListener implements SweetAlertDialog.OnSweetClickListener {
    public final FulfillmentResponseListener owner;

    public DashboardDialogCloseListener(FulfillmentResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        FulfillmentResponseListener listener = owner;
        dialog.dismissWithAnimation();
        Intent intent = new Intent(listener.activity, DashBoard.class);
        listener.activity.startActivity(intent);
    }
}
