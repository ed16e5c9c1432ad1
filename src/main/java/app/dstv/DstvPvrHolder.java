package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

/**
 * The response listener of the DstvPvrPayment screen, as the dialog callbacks that it hands itself to see it:
 * they act on its screen.
 */
public abstract class DstvPvrHolder {
    public final DstvPvrPayment activity;

    /**
     * The screen is fixed at construction; one holder serves one screen instance.
     */
    public DstvPvrHolder(DstvPvrPayment activity) {
        this.activity = activity;
    }
}
