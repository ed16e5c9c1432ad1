package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

/**
 * Dialog button handler that closes the dialog and opens the DStv services list from the custom
 * payment screen.
 */
public final class DstvCustomListServicesListener implements f_2.c_2 {
    public final DstvCustomHolder holder;

    public DstvCustomListServicesListener(DstvCustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        Intent intent = new Intent(holder.activity, DstvListServices.class);
        holder.activity.startActivity(intent);
    }
}
