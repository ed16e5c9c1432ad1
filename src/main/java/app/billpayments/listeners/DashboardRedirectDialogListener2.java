package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback for PayFeesResponseListener: dismisses the dialog and opens
 * the Dashboard screen in a new, cleared task.
 */
public final class DashboardRedirectDialogListener2 implements SweetAlertDialog.OnSweetClickListener {

    public final PayFeesResponseListener owner;

    /**
     * Keeps the response listener so the click can reach its activity.
     */
    public DashboardRedirectDialogListener2(PayFeesResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        Intent intent = new Intent(owner.activity, DashBoard.class);
        // NEW_TASK with CLEAR_TASK removes every screen in the task, so Back cannot return into
        // the finished payment flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.activity.startActivity(intent);
    }
}
