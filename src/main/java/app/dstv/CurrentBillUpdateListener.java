package app.dstv;

import c.a.a.f_2;

/**
 * "Yes" callback for the bill confirmation: fills the form with the fetched values.
 */
public final class CurrentBillUpdateListener implements f_2.c_2
{
    public final DstvCurrentBillListener screen;

    public CurrentBillUpdateListener(DstvCurrentBillListener screen)
    {
        this.screen=screen;
    }

    @Override
    public final void a(f_2 dialog)
    {
        dialog.c(false);
        // productCode holds "dueAmountInBirr" and productPrice holds "dueDate", as set by
        // DstvCurrentBillListener.
        screen.activity.amountInput.setText(screen.activity.productCode);
        screen.activity.dueDateInput.setText(screen.activity.productPrice);
    }
}
