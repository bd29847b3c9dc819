package cache;

/** Payment results of the Fawry lookup by account channel. */
public final class PriceCache extends OfferCache {
}
