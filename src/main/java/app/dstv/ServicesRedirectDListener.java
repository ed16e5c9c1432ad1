package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

/**
 * Dialog callback for change-package responses that closes the dialog and returns to the services
 * list.
 */
public final class ServicesRedirectDListener implements f_2.c_2
{
    public final ChangePackageResponseListener activity;

    public ServicesRedirectDListener(ChangePackageResponseListener activity)
    {
        this.activity=activity;
    }

    @Override
    public final void a(f_2 dialog)
    {
        // Closes the dialog before the next screen opens.
        dialog.c(false);
        Intent intent=new Intent(activity.activity, DstvListServices.class);
        activity.activity.startActivity(intent);
    }
}
