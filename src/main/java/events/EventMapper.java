package events;

import bindings.ActionEvent;
import java.util.function.BiFunction;

/** Makes the event of a bound view: its action and the value the view emitted. */
public final class EventMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object value) {
        return new ActionEvent((Enum) action, value);
    }
}
