package ui;

/** Base of the holders a screen builds in its receiver context. */
public abstract class BasePresenter {
    public final Object context;

    public BasePresenter(Object context) {
        this.context = context;
    }
}
