/*
 * Maps each value to a Single that first runs completable and then emits that same value; an error
 * from completable ends the Single without the value.
 */
package rxutil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/** Runs completable, then emits the value it was applied to. */
public final class CompletableThenFunction implements Function {
    public final Completable completable;
    public final int kind;

    public CompletableThenFunction(Completable completable, int kind) {
        this.completable = completable;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // completable is subscribed anew each time the returned Single is subscribed.
        return completable.andThen(Single.just(value));
    }
}
