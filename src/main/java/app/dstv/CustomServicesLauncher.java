/*
 * Confirm-button handler for a SweetAlert dialog: it dismisses the dialog with its animation, then
 * starts the DSTV services list screen, using the activity held by the given DstvCustomHolder as
 * both context and starter.
 */
package app.dstv;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class CustomServicesLauncher implements SweetAlertDialog.OnSweetClickListener {

    public final DstvCustomHolder host;

    public CustomServicesLauncher(DstvCustomHolder host) {
        this.host = host;
    }
    

            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                Intent intent = new Intent(host.activity, DstvListServices.class);
                host.activity.startActivity(intent);

            }
        
}
