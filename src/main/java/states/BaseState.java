package states;

import widgets.ReceiverContext;
import widgets.ScreenState;

/** A screen's widget state, made in the screen's receiver context. */
public abstract class BaseState implements ScreenState {
    public final ReceiverContext context;

    public BaseState(ReceiverContext context) {
        this.context = context;
    }
}
