/*
 * Dismisses the SweetAlertDialog it is attached to and opens DstvListServices. The activity held
 * in DstvCustomHolder is used as the Intent's context and to call startActivity.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DstvCustomListServicesListener implements SweetAlertDialog.OnSweetClickListener {
    public final DstvCustomHolder holder;

    public DstvCustomListServicesListener(DstvCustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // holder.activity is not finished here.
        Intent intent = new Intent(holder.activity, DstvListServices.class);
        holder.activity.startActivity(intent);
    }
}
