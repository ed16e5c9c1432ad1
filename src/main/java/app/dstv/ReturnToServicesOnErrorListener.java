/*
 * Confirm handler that BoxOfficeResponseListener binds when the quote reply cannot be parsed: it
 * closes the dialog and opens the DSTV services list.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToServicesOnErrorListener implements SweetAlertDialog.OnSweetClickListener {
    public final BoxOfficeResponseListener owner;

    public ReturnToServicesOnErrorListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // Launched from the box office activity with no flags; the box office activity is not
        // finished.
        Intent intent = new Intent(owner.activity, DstvListServices.class);
        owner.activity.startActivity(intent); }

}
