package presentation;

/** A presenter and the widget state that it built for its screen. */
public abstract class StatePresenter extends mvp.Presenter<ui.UiComponent> {
    public Object state;
}
