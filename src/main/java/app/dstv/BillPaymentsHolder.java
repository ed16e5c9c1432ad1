package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

/**
 * The response listener of the DstvGetCustomerDetails screen, as the dialog callbacks that it hands itself to see it:
 * they act on its screen.
 */
public abstract class BillPaymentsHolder {
    public final DstvGetCustomerDetails activity;

    /**
     * The screen is fixed at construction, so one holder serves one screen instance.
     */
    public BillPaymentsHolder(DstvGetCustomerDetails activity) {
        this.activity = activity;
    }
}
