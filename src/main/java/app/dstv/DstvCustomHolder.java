package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

/**
 * The response listener of the DstvCustomPayment screen, as the dialog callbacks that it hands itself to see it:
 * they act on its screen.
 */
public abstract class DstvCustomHolder {
    public final DstvCustomPayment activity;

    /**
     * The screen is fixed at construction; one holder serves one screen instance.
     */
    public DstvCustomHolder(DstvCustomPayment activity) {
        this.activity = activity;
    }
}
