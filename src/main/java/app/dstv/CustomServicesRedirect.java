package app.dstv;

import android.content.Intent;

import app.dialog.MessageDialog;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

/**
 * Dialog callback that closes the dialog and opens the DSTV service list, using the holder's
 * activity as context.
 */
public final class CustomServicesRedirect implements MessageDialog.DialogCallback {

    public final DstvCustomHolder host;

    public CustomServicesRedirect(DstvCustomHolder host) {
        this.host = host;
    }
    

            @Override
            public void onAction(MessageDialog dialog) {
                dialog.closeDialog(false);
                Intent intent = new Intent(host.activity, DstvListServices.class);
                host.activity.startActivity(intent);

            }
        
}
