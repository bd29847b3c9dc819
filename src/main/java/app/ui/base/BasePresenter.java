package app.ui.base;

/**
 * Base of the screen receiver holders: it keeps the receiver context that their receivers bind to.
 */
public abstract class BasePresenter {
    public final Object context;

    protected BasePresenter(Object context) {
        this.context = context;
    }
}
