/*
 * Confirm action that moves the payment screen from its first step to its second and fills in the
 * confirmation text.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DerashPaymentsShowAction implements SweetAlertDialog.OnSweetClickListener {
    public final DerashPaymentsResponseListener screen;

    public DerashPaymentsShowAction(DerashPaymentsResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // INVISIBLE rather than GONE, so step one still takes its layout space while step two is
        // drawn.
        screen.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        screen.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        DerashPayments derashPayments = screen.activity;
        // confirmValue must already be set on the activity before this dialog is confirmed; it is
        // copied into confirmText unchanged.
        derashPayments.confirmText.setText(derashPayments.confirmValue);
    }
}
