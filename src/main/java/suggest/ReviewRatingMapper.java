/*
 * Turns each string into a Maybe that emits it when ratingThreshold is at least the config value
 * review_rating_threshold, and 3 stands in for that value when parsing gives null.
 */
package suggest;

import app.remoteconfig.ConfigValues;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

public final class ReviewRatingMapper implements Function {

    public final ReviewLauncher settings;
    public final int ratingThreshold;
    public final int minRatingCount;

    public ReviewRatingMapper(final ReviewLauncher settings, final int minTrips) {
        // minRatingCount is always 3, and the minTrips argument is stored as ratingThreshold.
        this.minRatingCount = 3;
        this.settings = settings;
        this.ratingThreshold = minTrips;
    }

    @Override
    public final Object apply(final Object o) {
        final String value = (String) o;
        final Single single = Maybe.fromOptional(java.util.Optional.ofNullable(ConfigValues.parseIntOrNull(this.settings.ratingStore.configStore.getString("review_rating_threshold"))))
                .defaultIfEmpty(this.minRatingCount);
        // Example: with ratingThreshold 5, a config value of 4 gives Maybe.just(value), and 6
        // gives an empty Maybe.
        return new SingleFlatMapMaybe<>(single, new ThresholdFilter(this.ratingThreshold, 0, value));
    }
}
