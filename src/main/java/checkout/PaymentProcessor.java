package checkout;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.Callable;

/** Runs a payment call for a screen; onError sees a failure before the Completable completes. */
public interface PaymentProcessor {
    Completable process(Object owner, Callable call, PaymentAction onError);
}
