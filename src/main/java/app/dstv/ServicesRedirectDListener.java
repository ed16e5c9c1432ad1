/*
 * Dismisses the dialog and opens the DSTV services list, starting it from the activity held by its
 * ChangePackageResponseListener.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ServicesRedirectDListener implements SweetAlertDialog.OnSweetClickListener
{
    public final ChangePackageResponseListener activity;

    public ServicesRedirectDListener(ChangePackageResponseListener activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog)
    {
        dialog.dismissWithAnimation();
        // The launch goes through the listener's activity field, because this class keeps only the
        // response listener.
        Intent intent=new Intent(activity.activity, DstvListServices.class);
        activity.activity.startActivity(intent);
    }
}
