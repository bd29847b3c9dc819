package route;

/** A resolved street address; label is the text shown for it. */
public final class Address {
    private final String label;

    public Address(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
