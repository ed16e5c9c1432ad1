package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

/**
 * Dialog callback for change-package responses: closes the dialog and opens the services list.
 */
public final class ServicesRedirectAListener implements f_2.c_2
{
    public final ChangePackageResponseListener activity;

    public ServicesRedirectAListener(ChangePackageResponseListener activity)
    {
        this.activity=activity;
    }

    @Override
    public final void a(f_2 dialog)
    {
        // The dialog is closed before the new screen starts so it does not stay attached to the
        // old activity.
        dialog.c(false);
        Intent intent=new Intent(activity.activity, DstvListServices.class);
        activity.activity.startActivity(intent);
    }
}
