package presentation;

/** A presenter and the widget state that it built for its screen. */
public abstract class StatePresenter {
    public Object state;
}
