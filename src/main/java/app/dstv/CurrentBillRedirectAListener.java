package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

/**
 * Dialog callback used when a bill response fails to parse: closes the dialog and returns to the
 * services list.
 */
public final class CurrentBillRedirectAListener implements f_2.c_2
{
    public final DstvCurrentBillListener screen;

    public CurrentBillRedirectAListener(DstvCurrentBillListener screen)
    {
        this.screen=screen;
    }

    @Override
    public final void a(f_2 dialog)
    {
        // Closes the dialog before the next screen opens.
        dialog.c(false);
        Intent intent=new Intent(screen.activity, DstvListServices.class);
        screen.activity.startActivity(intent);
    }
}
