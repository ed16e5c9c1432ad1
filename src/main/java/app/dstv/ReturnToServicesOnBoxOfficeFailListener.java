package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import c.a.a.f_2;

public final class ReturnToServicesOnBoxOfficeFailListener implements f_2.c_2 {
    public final BoxOfficeResponseListener owner;

    public ReturnToServicesOnBoxOfficeFailListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        Intent intent = new Intent(owner.activity, DstvListServices.class);
        owner.activity.startActivity(intent); }

}
