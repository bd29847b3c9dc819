package app.core;

import app.util.Balance;
import io.reactivex.rxjava3.functions.Function;
import trackingmodel.TrackingIds;

/**
 * Picks the part of a loaded value that the next step works on.
 */
public final class SelectorFunction implements Function {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (kind == 3) {
            // The stored record only tells that ids exist; step 2 fills a fresh holder from them.
            return new TrackingIds();
        }
        // A cached entry is a pair of its key and its value.
        return ((Balance) value).second;
    }
}
