/*
 * Handler for the No button of the box office amount confirmation: it closes the dialog and
 * returns to the DSTV services list.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToServicesOnCancelListener implements SweetAlertDialog.OnSweetClickListener {
    public final BoxOfficeResponseListener owner;

    public ReturnToServicesOnCancelListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The box office activity starts the list without flags and is not finished, so no payment
        // is sent.
        Intent intent = new Intent(owner.activity, DstvListServices.class);
        owner.activity.startActivity(intent); }

}
