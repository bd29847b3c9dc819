package paymentusecase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;

import ordertracking.OrderTracker;

/**
 * A payment use case call for an order: kind 0 runs the payment (a Maybe), kind 3 fetches the
 * payment status (a Completable). PaymentUseCase has no such calls yet, so kind 0 hands the order
 * flow on and kind 3 completes.
 */
public final class UseCaseCall<T> implements Supplier<T> {
    public final PaymentUseCase useCase;
    public final OrderTracker orderFlow;
    public final int kind;

    public UseCaseCall(PaymentUseCase useCase, OrderTracker orderFlow, int kind) {
        this.useCase = useCase;
        this.orderFlow = orderFlow;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (kind == 0) {
            return (T) Maybe.just(orderFlow);
        }
        return (T) Completable.complete();
    }
}
