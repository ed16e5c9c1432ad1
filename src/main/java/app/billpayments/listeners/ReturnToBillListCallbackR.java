/*
 * Dialog confirm handler that dismisses the dialog and launches the bill list screen from the host
 * lookup listener's billScreen activity. It does not finish billScreen, so it remains on the back
 * stack.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

final public class ReturnToBillListCallbackR implements SweetAlertDialog.OnSweetClickListener{
    public final SafaricomPostPaidLookupListener host;

    public ReturnToBillListCallbackR(SafaricomPostPaidLookupListener host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent intent = new Intent(host.billScreen, BillPaymentsList.class);
        host.billScreen.startActivity(intent);
    }
}
