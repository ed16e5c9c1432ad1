/*
 * Handles the confirm button of a dialog reached through an air-ticket response listener. It
 * dismisses the dialog, hides the first step layout, shows the second, and pre-fills the ticket
 * amount field from the activity's airlineCode field.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;

import java.util.Objects;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AirTicketDialogCallback implements SweetAlertDialog.OnSweetClickListener {
    public final AirTicketResponseListener host;

    public AirTicketDialogCallback(AirTicketResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        AirTicketResponseListener target = host;
        // A null host fails here with NullPointerException before the dialog is touched.
        Objects.requireNonNull(target);

        dialog.dismissWithAnimation();
        target.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        target.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        AirTicketPayments airTicketActivity = target.activity;
        airTicketActivity.ticketAmountInput.setText(airTicketActivity.airlineCode);
    }
}
