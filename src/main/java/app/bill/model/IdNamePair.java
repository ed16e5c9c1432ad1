package app.bill.model;

/**
 * An id with the name shown for it in a list.
 */
public class IdNamePair {
    public String id;
    public String name;

    public IdNamePair(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Only the name is returned, so a list or spinner showing the pair displays the name, not the
     * id.
     */
    @Override
    public String toString() {
        return name;
    }
}
