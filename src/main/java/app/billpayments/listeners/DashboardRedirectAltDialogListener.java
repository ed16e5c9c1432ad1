package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback for UpdatedOtpResponseListener: dismisses the dialog and
 * opens the Dashboard screen in a new, cleared task.
 */
public final class DashboardRedirectAltDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final UpdatedOtpResponseListener owner;

    /**
     * Keeps the OTP response listener so the click can reach its activity.
     */
    public DashboardRedirectAltDialogListener(UpdatedOtpResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        Intent intent = new Intent(owner.activity, DashBoard.class);
        // Clearing the task removes the payment screens, so Back cannot reopen them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.activity.startActivity(intent);
    }
}
