package offers;

import model.OfferSource;

/** The state of the current offer: where it came from. */
public final class OfferState {
    public OfferSource source;
}
