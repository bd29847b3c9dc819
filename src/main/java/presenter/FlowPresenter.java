package presenter;

import app.format.FormatterContext;

import component.ComponentState;
import ui.ReceiverContext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ui.UiAction;

/**
 * Base of the presenters of a flow screen. The constructor builds the model through createState,
 * so a subclass must have what that hook reads in place before super returns. While started, the
 * observed actions are handed to handleAction.
 */
public abstract class FlowPresenter implements ReceiverContext {
    public final Object context;
    /** The context's formatters, when the context is a formatter context. */
    public final FormatterContext formatterContext;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ComponentState model;

    public FlowPresenter(Object context) {
        this.context = context;
        this.formatterContext = context instanceof FormatterContext ? (FormatterContext) context : null;
        this.model = createState();
    }

    /** The model; null for presenters without one. */
    public ComponentState createState() {
        return null;
    }

    public Observable observeActions() {
        return Observable.empty();
    }

    public void handleAction(UiAction action) {
    }

    public void start() {
        disposables.add(observeActions().subscribe(action -> handleAction((UiAction) action)));
    }

    public void stop() {
        disposables.clear();
    }
}
