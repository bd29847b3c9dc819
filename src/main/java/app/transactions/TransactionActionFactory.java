/*
 * Builds a TransactionsEvent from an action and a value, so it can serve as a two-argument
 * function wherever one is expected.
 */
package app.transactions;

import app.ui.events.TransactionsEvent;
import java.util.function.BiFunction;

/** Pairs a transaction screen action with its value. */
public final class TransactionActionFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public TransactionActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object value) {
        // The action must be an enum, or the cast throws ClassCastException; the value is passed
        // on as given.
        return new TransactionsEvent((Enum) action, value);
    }
}
