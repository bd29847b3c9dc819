package states;

import java.util.function.Function;

import widgets.ReceiverContext;
import widgets.ReceiverFilter;
import widgets.ScreenState;
import widgets.ToggleState;

/** A screen's widget state, made in the screen's receiver context. */
public abstract class BaseState implements ScreenState {
    public final ReceiverContext context;

    public BaseState(ReceiverContext context) {
        this.context = context;
    }

    /** A text widget of this state; widget picks its view from the screen. */
    public final ReceiverFilter createFilter(Function widget) {
        return new ReceiverFilter(this, widget);
    }

    /** A widget that can be shown, enabled and checked. */
    public final ToggleState createToggle(Function widget) {
        return new ToggleState(this, widget);
    }

    /** A check box widget; it is a toggle, drawn as the view that widget picks. */
    public final ToggleState createCheckToggle(Function widget) {
        return createToggle(widget);
    }
}
