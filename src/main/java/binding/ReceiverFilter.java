package binding;

import java.util.function.Function;

/** A text value of a screen state. */
public final class ReceiverFilter extends ReceiverHolder {
    public ReceiverFilter(Object owner, Function widget) {
        super(owner, widget);
    }
}
