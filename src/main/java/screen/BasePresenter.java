package screen;

import component.ComponentState;

/** The view state a screen presenter builds; context is the presenter it is built in. */
public abstract class BasePresenter implements ComponentState {
    public final Object context;

    protected BasePresenter(Object context) {
        this.context = context;
    }
}
