/*
 * Wraps a Maybe source so that a cleanup action runs however the subscription ends.
 */
package flow;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;

/** A payment step that runs onFinally once it succeeds, completes, fails or is disposed. */
public final class PaymentFlowTask<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final Action onFinally;

    public PaymentFlowTask(MaybeSource<T> source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    /**
     * Each subscriber gets its own MaybeDoFinally. So every subscription runs onFinally once for
     * itself, and the wrapped source is subscribed afresh each time.
     */
    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        new MaybeDoFinally<>(source, onFinally).subscribe(observer);
    }
}
