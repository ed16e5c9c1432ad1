package app.dstv;

import android.view.View;

import c.a.a.f_2;

public final class BoxOfficeShowAmountListener implements f_2.c_2 {
    public final BoxOfficeResponseListener owner;

    public BoxOfficeShowAmountListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        owner.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        owner.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        // customerName holds the amountInBirr value set by the box office response listener.
        owner.activity.customAmountInput.setText(owner.activity.customerName);
    }

}
