package component;

import java.util.function.Function;

/** A value of the chat state that its view shows, and the events that come back from it. */
public final class ReceiverHolder extends binding.ReceiverHolder {
    public ReceiverHolder(Object owner, Function widget) {
        super(owner, widget);
    }
}
