package app.dstv;

import android.content.Intent;

import app.dialog.MessageDialog;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

/**
 * Dialog callback for the PVR screen. It closes the dialog and opens the DSTV service list.
 */
public final class PvrServicesReturn implements MessageDialog.DialogCallback {

    public final DstvPvrHolder host;

    public PvrServicesReturn(DstvPvrHolder host) {
        this.host = host;
    }
    

            @Override
            public void onAction(MessageDialog dialog) {
                dialog.closeDialog(false);
                Intent intent = new Intent(host.activity, DstvListServices.class);
                host.activity.startActivity(intent);

            }
        
}
