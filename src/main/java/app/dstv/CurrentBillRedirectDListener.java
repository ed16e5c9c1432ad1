/*
 * Cancel handler for the "No" button of the bill confirmation dialog; it dismisses that dialog and
 * sends the user to DstvListServices without paying.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CurrentBillRedirectDListener implements SweetAlertDialog.OnSweetClickListener
{
    public final DstvCurrentBillListener screen;

    public CurrentBillRedirectDListener(DstvCurrentBillListener screen)
    {
        this.screen=screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog)
    {
        dialog.dismissWithAnimation();
        // The Context comes from the DstvCurrentBillListener passed in; the bill fields stored on
        // the activity are left as they are.
        Intent intent=new Intent(screen.activity, DstvListServices.class);
        screen.activity.startActivity(intent);
    }
}
