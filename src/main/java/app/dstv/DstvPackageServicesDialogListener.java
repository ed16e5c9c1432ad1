/*
 * Dialog click handler for the pay-current-package screen: it dismisses the SweetAlert dialog with
 * animation, then opens the DSTV services list using that same DstvPayCurrentPackage activity as
 * context and launcher.
 */
package app.dstv;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;
import com.telneren.awashbankAgentapp.dstv.DstvPayCurrentPackage;

public final class DstvPackageServicesDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final DstvPayCurrentPackage activity;

    public DstvPackageServicesDialogListener(DstvPayCurrentPackage activity) {
        this.activity = activity;
    }
    

            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                Intent intenet = new Intent(activity, DstvListServices.class);
                activity.startActivity(intenet);
            }
        
}
