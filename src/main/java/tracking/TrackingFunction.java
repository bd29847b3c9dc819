package tracking;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import trackingmodel.TrackingIds;

/** Goes on with the current ids only when they differ from the stored ones. */
public final class TrackingFunction implements Function<TrackingIds, MaybeSource<TrackingIds>> {
    public final TrackingIds current;
    public final int kind;

    public TrackingFunction(TrackingIds current, int kind) {
        this.current = current;
        this.kind = kind;
    }

    @Override
    public MaybeSource<TrackingIds> apply(TrackingIds stored) {
        return current.equals(stored) ? Maybe.empty() : Maybe.just(current);
    }
}
