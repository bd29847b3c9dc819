package ui;

import java.util.function.Function;

/** A label of a view state. */
public final class LabelElement extends ReceiverHolder {
    public LabelElement(Object owner, Function widget) {
        super(owner, widget);
    }
}
