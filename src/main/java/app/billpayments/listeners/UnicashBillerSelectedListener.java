/*
 * Spinner selection handler that copies the chosen entry of the activity's billerList into the
 * activity's bill fields. It also updates the amount input and the merchant name view. The
 * activity is reached through the parent listener.
 */
package app.billpayments.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;

import common.util.AppUtils;

public class UnicashBillerSelectedListener implements AdapterView.OnItemSelectedListener{
    public final UnicashBillPaymentListener parent;

    public UnicashBillerSelectedListener(UnicashBillPaymentListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // this.parent is the field holding the outer listener. The parent parameter is the spinner
        // and is not used.
        UnicashBillPayment activity = this.parent.activity;
        // position indexes billerList directly, so the list must be in the same order as the
        // spinner's adapter.
        activity.billerNameText = activity.billerList.get(position).name;
        activity.billerCodeText = activity.billerList.get(position).amount;
        activity.amountInput.setText(activity.billerCodeText);
        activity.billerIdText = activity.billerList.get(position).billId;
        activity.billRef = activity.billerList.get(position).extra;
        activity.billNote = activity.billerList.get(position).code;
        activity.merchantName.setText(AppUtils.newBuilder("Merchant Name: ").append(activity.billNote).toString());
        activity.billStatus = activity.billerList.get(position).description;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
