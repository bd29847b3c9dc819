package fields;

import java.util.function.Function;

/** A text value of a form. */
public final class ReceiverFilter extends ToggleState {
    public ReceiverFilter(Object owner, Function widget) {
        super(owner, widget);
    }
}
