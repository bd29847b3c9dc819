package labels;

/** The label shown on an offer. */
public final class OfferLabel {
    public final String text;

    public OfferLabel(String text) {
        this.text = text;
    }
}
