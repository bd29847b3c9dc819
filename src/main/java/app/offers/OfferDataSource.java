package app.offers;

/** Where OfferHandler sends offer requests and reads offer events; OrderEventBinder is one. */
public interface OfferDataSource {
}
