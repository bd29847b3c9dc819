package offer;

/** The offer being shown and the presenter that shows it. */
public final class OfferSession {
    public final Object offer;
    public final Object presenter;

    public OfferSession(Object offer, Object presenter) {
        this.offer = offer;
        this.presenter = presenter;
    }
}
