/*
 * Confirm action that moves the trust account screen from step one to step two and shows the
 * account name.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomTrustAcc;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SafaricomTrustAccShowAction implements SweetAlertDialog.OnSweetClickListener {
    public final TrustAccResponseListener screen;

    public SafaricomTrustAccShowAction(TrustAccResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        screen.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        screen.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        SafaricomTrustAcc trustAcc = screen.activity;
        // accountNameText must be set on the activity before confirming; it is shown in the view
        // named agentNameView.
        trustAcc.agentNameView.setText(trustAcc.accountNameText);
    }
}
