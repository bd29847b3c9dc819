/*
 * Function mapping an int to a Maybe that emits the stored string when threshold is at least that
 * int, and is empty otherwise.
 */
package suggest;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

public final class ThresholdFilter implements Function {

    public final int mode;
    public final int threshold;
    public final String value;

    public ThresholdFilter(final int threshold, final int mode, final String value) {
        this.mode = mode;
        this.threshold = threshold;
        this.value = value;
    }

    @Override
    public final Object apply(final Object o) {
        // Both mode branches apply the same test. Example: threshold 5 emits for 3 or 5 and gives
        // an empty Maybe for 6.
        if (this.mode != 0) {
            final int intValue = (int) o;
            if (this.threshold >= intValue) {
                return Maybe.just(this.value);
            }
        } else {
            final int intValue2 = (int) o;
            if (this.threshold >= intValue2) {
                return Maybe.just(this.value);
            }
        }
        return MaybeEmpty.INSTANCE;
    }
}
