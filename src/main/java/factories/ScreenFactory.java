package factories;

import events.TransactionEvent;
import events.TransactionEventKind;
import java.util.function.BiFunction;

/** Makes the transactions screen's event from its kind and payload. */
public final class ScreenFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object payload) {
        return new TransactionEvent((TransactionEventKind) action, payload);
    }
}
