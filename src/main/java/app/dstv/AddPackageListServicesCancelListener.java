/*
 * Dismisses the SweetAlertDialog it is attached to and opens DstvListServices. The activity held
 * in DstvAddHolder serves both as the Intent's context and as the caller of startActivity.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AddPackageListServicesCancelListener implements SweetAlertDialog.OnSweetClickListener {
    public final DstvAddHolder holder;

    public AddPackageListServicesCancelListener(DstvAddHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // holder.activity itself is not finished here.
        Intent intent = new Intent(holder.activity, DstvListServices.class);
        holder.activity.startActivity(intent);
    }
}
