/*
 * Sorts a Throwable from a radar state change. Errors that ErrorClassifier deems retryable give
 * true; all others are logged through the radar's logger, with the requested state, and give
 * false.
 */
package radar;

import io.reactivex.rxjava3.functions.Predicate;

import app.errors.ErrorClassifier;

/**
 * Process errors on radar state change.
 */
public final class RadarErrorPredicate implements Predicate<Throwable> {
    public final RadarService radar;
    public final boolean expected;

    public RadarErrorPredicate(RadarService radar, boolean expected) {
        this.radar = radar;
        this.expected = expected;
    }

    @Override
    public final boolean test(Throwable throwable) {
        if (!ErrorClassifier.isRetryable(throwable)) {
            radar.log.error("Error on radar state change to " + expected, throwable);
            return false;
        }
        return true;
    }
}
