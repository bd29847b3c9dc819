package checkout;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.Callable;

/** Runs a payment call for a screen; onError sees a failure before the Maybe ends empty. */
public interface PaymentProcessor {
    Maybe process(Object owner, Callable call, PaymentAction onError);
}
