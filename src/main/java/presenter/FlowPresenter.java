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
 * screen's events (observeActions) are answered with actions (answer), each handed to handleAction.
 */
public abstract class FlowPresenter implements ReceiverContext {
    public final Object context;
    /** The context's formatters: the context itself, or the session's for a screen built on its cache holder. */
    public final FormatterContext formatterContext;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ComponentState model;

    public FlowPresenter(Object context) {
        this.context = context;
        this.formatterContext = context instanceof FormatterContext ? (FormatterContext) context
                : context instanceof app.cache.CacheHolder
                ? ((app.core.ChannelsScreen) ((app.cache.CacheHolder) context).session).serviceState : null;
        this.model = createState();
    }

    /** The model; null for presenters without one. */
    public ComponentState createState() {
        return null;
    }

    public Observable observeActions() {
        return Observable.empty();
    }

    /** The actions that answer one of the screen's events; none unless the screen answers it. */
    public Observable answer(Object event) {
        return Observable.empty();
    }

    public void handleAction(UiAction action) {
    }

    public void start() {
        disposables.add(observeActions().concatMap(this::answer).subscribe(action -> handleAction((UiAction) action)));
    }

    public void stop() {
        disposables.clear();
    }
}
