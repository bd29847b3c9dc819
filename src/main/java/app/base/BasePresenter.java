package app.base;

/**
 * Base of the screen widget holders: it keeps the receiver context that their widgets bind to.
 */
public abstract class BasePresenter {
    public final Object context;

    protected BasePresenter(Object context) {
        this.context = context;
    }
}
