package binding;

import java.util.function.Function;

/** A label, text or image, of a screen state. */
public final class LabelState extends ReceiverHolder {
    public LabelState(Object owner, Function widget) {
        super(owner, widget);
    }
}
