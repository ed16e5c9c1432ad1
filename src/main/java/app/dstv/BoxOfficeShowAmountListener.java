/*
 * Confirm handler for the box office amount dialog: it closes the dialog and switches the screen
 * from step one to step two.
 */
package app.dstv;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BoxOfficeShowAmountListener implements SweetAlertDialog.OnSweetClickListener {
    public final BoxOfficeResponseListener owner;

    public BoxOfficeShowAmountListener(BoxOfficeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        owner.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        owner.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        // customerName holds the birr amount at this point, stored there by
        // BoxOfficeResponseListener.
        owner.activity.customAmountInput.setText(owner.activity.customerName);
    }

}
