/*
 * Confirm handler for a SweetAlert dialog tied to a DstvPvrHolder: it dismisses the dialog with
 * its animation and starts the DSTV services list from the holder's activity.
 */
package app.dstv;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class PvrServicesRedirect implements SweetAlertDialog.OnSweetClickListener {

    public final DstvPvrHolder host;

    public PvrServicesRedirect(DstvPvrHolder host) {
        this.host = host;
    }
    

            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                Intent intent = new Intent(host.activity, DstvListServices.class);
                host.activity.startActivity(intent);

            }
        
}
