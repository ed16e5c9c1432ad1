/*
 * Returns a fixed HTTPS base address string and holds no state.
 */
package app.api.v3;

public class Placeholder {

    /** The core-banking gateway. */
    public String getCBSUrl() {
        return "https://agency.bank.example:8443/supperAgency";
    }
}
