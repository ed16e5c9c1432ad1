/*
 * Confirm action for a dialog shown by UpdatedOtpResponseListener: it closes the dialog and sends
 * the user to the dashboard.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashBoardOpenAction implements SweetAlertDialog.OnSweetClickListener {
    public final UpdatedOtpResponseListener screen;

    public DashBoardOpenAction(UpdatedOtpResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent intent = new Intent(screen.activity, DashBoard.class);
        // NEW_TASK together with CLEAR_TASK empties the current task first, so the dashboard is
        // left alone on the stack and back cannot reach the OTP screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        screen.activity.startActivity(intent);
    }
}
