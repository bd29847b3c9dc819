package paymentusecase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Runs payment calls on the executor's scheduler; a failed call is replaced by its fallback. The
 * owner is the screen that asks.
 */
public final class PaymentUseCase {
    public final Executor executor;

    public PaymentUseCase(Executor executor) {
        this.executor = executor;
    }

    public Completable runCompletable(Object owner, Supplier<? extends CompletableSource> call,
            Function<? super Throwable, ? extends CompletableSource> fallback) {
        return Completable.defer(call).subscribeOn(executor.scheduler).onErrorResumeNext(fallback);
    }

    public static final class Executor {
        public final Scheduler scheduler;

        public Executor(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        /** Not generic: the Kotlin callers pass generic calls and fallbacks that can't fix a type. */
        public Maybe<Object> runMaybe(Object owner, Supplier<? extends MaybeSource<?>> call,
                Function<? super Throwable, ? extends MaybeSource<?>> fallback) {
            return Maybe.defer(call).subscribeOn(scheduler).onErrorResumeNext(fallback);
        }
    }
}
