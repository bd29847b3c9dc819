package ui;

import java.util.function.Function;

/** A text label of a view state. */
public final class ReceiverFilter extends ReceiverHolder {
    public ReceiverFilter(Object owner, Function widget) {
        super(owner, widget);
    }
}
