/*
 * Confirm handler for the dialog showing the server message when a "DSTVCURRENTBILL" reply has
 * status false; it closes the dialog and returns to DstvListServices.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CurrentBillRedirectBListener implements SweetAlertDialog.OnSweetClickListener
{
    public final DstvCurrentBillListener screen;

    public CurrentBillRedirectBListener(DstvCurrentBillListener screen)
    {
        this.screen=screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog)
    {
        dialog.dismissWithAnimation();
        // The Context is the pay-current-package activity held by the DstvCurrentBillListener this
        // object was built with.
        Intent intent=new Intent(screen.activity, DstvListServices.class);
        screen.activity.startActivity(intent);
    }
}
