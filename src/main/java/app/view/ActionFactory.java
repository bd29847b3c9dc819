package app.view;

import app.ui.events.ChannelsEvent;
import app.ui.events.OrderDetailsEvent;
import app.ui.events.TimeZoneEvent;

import java.util.function.BiFunction;

/**
 * Makes a screen's event from an action and its value; the kind picks the event type that the
 * screen's onEvent reads: 4 the credit screen, 11 channels, any other the trip list.
 */
public final class ActionFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object value) {
        switch (kind) {
            case 4:
                return new TimeZoneEvent((Enum) action, value);
            case 11:
                return new ChannelsEvent((Enum) action, value);
            default:
                return new OrderDetailsEvent((Enum) action, value);
        }
    }
}
