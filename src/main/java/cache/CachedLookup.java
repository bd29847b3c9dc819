package cache;

/** A lookup step and the cache that keeps its results by account channel. */
public final class CachedLookup {
    public final OfferCache cache;

    public CachedLookup(OfferCache cache) {
        this.cache = cache;
    }
}
