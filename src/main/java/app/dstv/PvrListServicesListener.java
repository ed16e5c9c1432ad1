/*
 * On confirm, dismisses the SweetAlertDialog and starts DstvListServices from the activity
 * referenced by the DstvPvrHolder.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class PvrListServicesListener implements SweetAlertDialog.OnSweetClickListener {
    public final DstvPvrHolder holder;

    public PvrListServicesListener(DstvPvrHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The calling activity stays open, since finish() is not called.
        Intent intent = new Intent(holder.activity, DstvListServices.class);
        holder.activity.startActivity(intent);
    }
}
