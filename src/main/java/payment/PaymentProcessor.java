package payment;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs the screens of a payment flow: the screen screenFactory makes is filed under a code that
 * launcher shows; the Maybe ends with the screen when its flow finishes.
 */
public interface PaymentProcessor {
    Maybe<Object> execute(Object caller, Supplier<?> screenFactory, Consumer launcher);
}
