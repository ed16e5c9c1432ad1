/*
 * On "Yes" in the bill confirmation, closes the dialog and copies fields stored by
 * DstvCurrentBillListener into the screen: amountInput gets productCode (the "dueAmountInBirr"
 * value) and dueDateInput gets productPrice (the "dueDate" value).
 */
package app.dstv;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CurrentBillUpdateListener implements SweetAlertDialog.OnSweetClickListener
{
    public final DstvCurrentBillListener screen;

    public CurrentBillUpdateListener(DstvCurrentBillListener screen)
    {
        this.screen=screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog)
    {
        dialog.dismissWithAnimation();
        screen.activity.amountInput.setText(screen.activity.productCode);
        screen.activity.dueDateInput.setText(screen.activity.productPrice);
    }
}
