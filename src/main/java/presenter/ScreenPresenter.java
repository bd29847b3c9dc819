package presenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

/**
 * Base of the screen presenters that build a UI state for each view context. The session is also
 * the component that the presenter takes its dependencies from; subscriptions are disposed on stop.
 */
public abstract class ScreenPresenter {
    public final Object context;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** The session of the context the screen is built with, which its constructor reads. */
    public Object session;
    public Object stateMapper;
    public UiState state;

    public ScreenPresenter(Object context) {
        this.context = context;
        this.session = context instanceof app.cache.CacheHolder ? ((app.cache.CacheHolder) context).session : null;
    }

    public final Object getComponent() {
        return session;
    }

    /** What the presenter tells its view, each as {action, payload}; the attached view subscribes. */
    public final PublishSubject<Object[]> actions = PublishSubject.create();

    public final void dispatch(Object action, Object payload) {
        actions.onNext(new Object[]{action, payload});
    }

    /** The UI state for a view context; null for presenters without one. */
    public UiState createUiState(UiContext context) {
        return null;
    }

    public final UiState bind(UiContext context) {
        state = createUiState(context);
        return state;
    }

    /** The last state of the session the screen runs in (the session itself), if it has one. */
    public final Optional<Object> getLastState() {
        return Optional.ofNullable(session);
    }

    public void handleEvent(UiEvent event) {
    }

    public void onStart() {
    }

    public void onStop() {
        subscriptions.clear();
    }
}
