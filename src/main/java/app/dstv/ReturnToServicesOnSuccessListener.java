/*
 * Confirm handler that BoxOfficeResponseListener binds after a payment reply with status true: it
 * closes the dialog and opens the DSTV services list.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToServicesOnSuccessListener implements SweetAlertDialog.OnSweetClickListener {
    public final BoxOfficeResponseListener owner;

    public ReturnToServicesOnSuccessListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The intent carries no extras or flags, and the box office activity is left unfinished.
        Intent intent = new Intent(owner.activity, DstvListServices.class);
        owner.activity.startActivity(intent); }

}
