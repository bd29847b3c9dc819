package app.presentation;

/** Base of widget holders; the same as app.base.BasePresenter under this package's name. */
public abstract class BasePresenter extends app.base.BasePresenter {
    protected BasePresenter(Object context) {
        super(context);
    }
}
