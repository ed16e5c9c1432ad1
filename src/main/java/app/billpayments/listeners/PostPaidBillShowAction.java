/*
 * Confirm action that dismisses the post-paid lookup dialog, swaps the bill screen from step one
 * to step two and shows confirmValue in confirmText.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class PostPaidBillShowAction implements SweetAlertDialog.OnSweetClickListener {
    public final PostPaidLookupResponseListener screen;

    public PostPaidBillShowAction(PostPaidLookupResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // INVISIBLE keeps step one's layout space, unlike GONE.
        screen.bill.stepOneLayout.setVisibility(View.INVISIBLE);
        screen.bill.stepTwoLayout.setVisibility(View.VISIBLE);
        PostPaidBill postPaidBill = screen.bill;
        postPaidBill.confirmText.setText(postPaidBill.confirmValue);
    }
}
