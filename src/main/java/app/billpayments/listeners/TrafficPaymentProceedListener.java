/*
 * Moves from TrafficPayment2 to TrafficPayment3, passing the selected area, grade and region ids
 * plus the typed driver number as extras. It then finishes TrafficPayment2, so back from the next
 * screen skips it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment2;
import com.telneren.awashbankAgentapp.billpayments.TrafficPayment3;

import common.util.AppUtils;

public final class TrafficPaymentProceedListener implements View.OnClickListener {
    public final TrafficPayment2 activity;

    public TrafficPaymentProceedListener(TrafficPayment2 activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        // The typed driver number is stored in selectedRegionName and sent as "driver_no". The
        // region itself goes out from selectedRegionId.
        activity.selectedRegionName = AppUtils.getText(activity.driverNumberInput);
        Intent proceed = new Intent(activity, TrafficPayment3.class);
        proceed.putExtra("area", activity.selectedAreaId);
        proceed.putExtra("grade", activity.selectedGradeId);
        proceed.putExtra("driver_no", activity.selectedRegionName);
        proceed.putExtra("region", activity.selectedRegionId);
        activity.startActivity(proceed);
        activity.finish();
    }
}
