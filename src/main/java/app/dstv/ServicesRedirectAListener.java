/*
 * Dismisses the dialog it is attached to and opens DstvListServices, using the activity held by
 * the ChangePackageResponseListener it was built with.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ServicesRedirectAListener implements SweetAlertDialog.OnSweetClickListener
{
    public final ChangePackageResponseListener activity;

    public ServicesRedirectAListener(ChangePackageResponseListener activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog)
    {
        dialog.dismissWithAnimation();
        // The field named activity holds the response listener, and that listener's own activity
        // field supplies the Context for the Intent.
        Intent intent=new Intent(activity.activity, DstvListServices.class);
        activity.activity.startActivity(intent);
    }
}
