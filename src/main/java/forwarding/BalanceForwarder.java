package forwarding;

import io.reactivex.rxjava3.functions.Consumer;

/** Forwards balances to a listener, when one is set. */
public final class BalanceForwarder {
    public Consumer<Object> listener;
}
