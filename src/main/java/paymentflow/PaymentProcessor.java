package paymentflow;

import app.screens2.DriverOrdersRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.Callable;

/** Runs the screens of a wallet top-up on executor. */
public final class PaymentProcessor implements checkout.PaymentProcessor {
    public final DriverOrdersRepository executor;

    public PaymentProcessor(DriverOrdersRepository executor) {
        this.executor = executor;
    }

    /** Shows the screen call makes and completes once it is done; a failure goes to onError and completes too. */
    @Override
    public Completable process(Object owner, Callable call, checkout.PaymentAction onError) {
        return Maybe.fromCallable(call)
                .flatMap(screen -> executor.execute(owner, () -> screen, new PaymentAction(this, 0)))
                .doOnError(onError)
                .onErrorComplete()
                .ignoreElement();
    }
}
