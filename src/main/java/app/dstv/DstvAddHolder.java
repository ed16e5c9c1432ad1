package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvAddPackage;

/**
 * The response listener of the DstvAddPackage screen, as the dialog callbacks that it hands itself to see it:
 * they act on its screen.
 */
public abstract class DstvAddHolder {
    public final DstvAddPackage activity;

    /**
     * The screen is fixed at construction; one holder serves one screen instance.
     */
    public DstvAddHolder(DstvAddPackage activity) {
        this.activity = activity;
    }
}
