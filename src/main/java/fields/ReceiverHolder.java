package fields;

import java.util.function.Function;

/** A clickable label of a form. */
public final class ReceiverHolder extends ToggleState {
    public ReceiverHolder(Object owner, Function widget) {
        super(owner, widget);
    }

    public void setText(String text) {
        post(text);
    }
}
