package paymentusecase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * The fallback of a failed payment call: kinds 6 and 10 (Maybe calls) and 16 (a Completable
 * call). What replaced the error can't be read from the callers, so the error is passed on.
 */
public final class UseCaseFallback<R> implements Function<Throwable, R> {
    public final PaymentUseCase useCase;
    public final int kind;

    public UseCaseFallback(PaymentUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Throwable error) {
        if (kind == 16) {
            return (R) Completable.error(error);
        }
        return (R) Maybe.error(error);
    }
}
