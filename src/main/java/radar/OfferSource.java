package radar;

/** A source of offers; OfferService is the one in use. */
public interface OfferSource {
}
