package widgets;

import java.util.function.Function;

/** A text of a screen state. */
public final class ReceiverFilter extends ReceiverSwitch {
    public ReceiverFilter(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
