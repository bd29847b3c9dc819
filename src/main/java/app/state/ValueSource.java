package app.state;

import app.widget.ReceiverFilter;
import java.util.function.Function;

/** A widget's source that can be switched on and off. */
public final class ValueSource extends ReceiverFilter {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;

    public ValueSource(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }
}
