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
    /** Set by the host that opens the screen, before the screen is built. */
    public Object session;
    public Object stateMapper;
    public UiState state;

    public ScreenPresenter(Object context) {
        this.context = context;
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

    /** The state last built by bind. */
    public final Optional<UiState> getLastState() {
        return Optional.ofNullable(state);
    }

    public void handleEvent(UiEvent event) {
    }

    public void onStart() {
    }

    public void onStop() {
        subscriptions.clear();
    }
}
