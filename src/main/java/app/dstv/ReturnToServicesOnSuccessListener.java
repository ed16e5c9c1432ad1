package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

public final class ReturnToServicesOnSuccessListener implements f_2.c_2 {
    public final BoxOfficeResponseListener owner;

    public ReturnToServicesOnSuccessListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        // Closes the dialog and opens the services list after a successful box office payment.
        dialog.c(false);
        Intent intent = new Intent(owner.activity, DstvListServices.class);
        owner.activity.startActivity(intent); }

}
