package app.driver.rx;

import io.reactivex.rxjava3.core.Maybe;

public interface ZainCashSource {
    /** The stored ZainCash details of the payment channel; empty when none are stored. */
    Maybe lookup(Object channel);
}
