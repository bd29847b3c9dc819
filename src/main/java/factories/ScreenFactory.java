package factories;

import app.ui.events.PhotoEvent;
import app.ui.events.TransactionsAction;
import java.util.function.BiFunction;

/** Makes the event that the transactions screen shows from its action and payload (its state reads a PhotoEvent). */
public final class ScreenFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object payload) {
        return new PhotoEvent((TransactionsAction) action, payload);
    }
}
