/*
 * Confirm handler that switches the WeeBirr screen from step one to step two and fills the
 * step-two fields. It carries four strings supplied by its creator, plus the
 * WeeBirrResponseListener whose activity it changes.
 */
package app.billpayments.listeners;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class WeeBirrUpdateListener implements SweetAlertDialog.OnSweetClickListener {

	public final WeeBirrResponseListener holder;
	public final String customerName;
	public final String mobileNumber;
	public final String dateText;
	public final String amountText;

	public WeeBirrUpdateListener(WeeBirrResponseListener holder, String customerName, String mobileNumber, String dateText, String amountText) {
		this.holder = holder;
		this.customerName = customerName;
		this.mobileNumber = mobileNumber;
		this.dateText = dateText;
		this.amountText = amountText;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		// The fields are copied into final locals before the UI is touched, and the view updates
		// below read only these copies.
		final WeeBirrResponseListener holder = this.holder;
		final String customerName = this.customerName;
		final String mobileNumber = this.mobileNumber;
		final String dateText = this.dateText;
		final String amountText = this.amountText;
		dialog.dismissWithAnimation();
		// INVISIBLE hides step one but keeps its layout space, unlike GONE.
		holder.activity.stepOneLayout.setVisibility(View.INVISIBLE);
		holder.activity.stepTwoLayout.setVisibility(View.VISIBLE);
		// nameInput and merchantInput come from the activity's own selectedValue and
		// selectedBiller, not from the constructor arguments.
		holder.activity.nameInput.setText(holder.activity.selectedValue);
		// Each argument lands in the view written here: customerName goes to numberInput,
		// mobileNumber to descriptionInput, dateText to amountInput and amountText to
		// merchantNameText, so callers must pass the arguments in this order to get this layout.
		holder.activity.numberInput.setText(customerName);
		holder.activity.descriptionInput.setText(mobileNumber);
		holder.activity.merchantInput.setText(holder.activity.selectedBiller);
		holder.activity.amountInput.setText(dateText);
		holder.activity.merchantNameText.setText(amountText);
	}

}
