package profile;

import core.BaseView;
import core.LayoutDirection;
import core.ProfileRepository;
import core.ScreenEvent;

import app.core.TransitionDirection;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.Map;
import java.util.function.BiFunction;

import logging.Logger;

import repository.DriverProfileRepository;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import view.ViewState;

/**
 * Base of the profile and top-up presenters. What the screen shows goes to its view as (action,
 * payload) pairs on viewActions; subscriptions are disposed on stop. The session is also the
 * screen component that the presenter takes its dependencies from.
 */
public abstract class BasePresenter implements ui.ReceiverContext {
    public final Object context;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final PublishSubject<Map.Entry<Object, Object>> viewActions = PublishSubject.create();
    /** What was sent while no view showed the screen, by action, for the view that comes next. */
    private final Map<Object, Map.Entry<Object, Object>> unseen = new java.util.LinkedHashMap<>();
    public final ViewState viewState = new ViewState();
    /** The session that the screen's cache holder carries. */
    public Object session;
    public ProfileRepository repository;
    public Object screenConfig;
    public Object stateFactory;
    public boolean started;
    public boolean closed;
    /** The direction a subclass's getLayoutDirection falls back to. */
    public app.core.LayoutDirection defaultLayoutDirection = app.core.LayoutDirection.LEFT_TO_RIGHT;
    /** Maps each (action, payload) the screen sends to what its view gets; null sends them as they are. */
    public BiFunction mapper;
    public final Logger logger = Logger.forClass(getClass());
    /** The animations the screen comes in and leaves with, set by the factory that makes it. */
    public app.core.Transition transition;
    public app.core.Transition layoutDirection2;
    /** Run when the screen first closes; set by the host that shows it, which ends its request code. */
    public Runnable onClose;

    public BasePresenter(Object context) {
        this.context = context;
        this.session = context instanceof app.cache.CacheHolder ? ((app.cache.CacheHolder) context).session : null;
        // The driver session is the store that profile updates are saved through.
        this.repository = session instanceof driver.session.DriverSession
                ? new DriverProfileRepository((driver.session.DriverSession) session) : null;
    }

    public Object getSession() {
        return session;
    }

    public final Object getComponent() {
        return session;
    }

    public final Object getScreenComponent() {
        return session;
    }

    public ProfileRepository getRepository() {
        return repository;
    }

    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.LEFT_TO_RIGHT;
    }

    /** How the screen comes in. */
    public TransitionDirection getTransitionDirection() {
        return TransitionDirection.LEFT_TO_RIGHT;
    }

    /*
     * The state hooks below are one hook under the names the subclasses use: each hands on to the
     * next, so the one a subclass overrides is the one that runs. Null for screens without state.
     */
    public UiState createUiState(UiContext context) {
        return createStateMapper(context);
    }

    public UiState createStateMapper(UiContext context) {
        return createState(context);
    }

    public UiState createState(UiContext context) {
        return createViewModel(context);
    }

    public app.ui.UiState createViewModel(app.ui.UiContext context) {
        return null;
    }

    /** Called with each event of the view; the screens' own events go on to handleAction. */
    public void handleEvent(UiEvent event) {
        if (event instanceof app.ui.UiEvent) {
            handleAction((app.ui.UiEvent) event);
        }
    }

    public void handleAction(app.ui.UiEvent event) {
    }

    /** Whether the screen can take input: it is not closed. */
    public boolean isValid() {
        return !closed;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
        subscriptions.clear();
    }

    /** Called with each event of the screen. */
    public void onEvent(ScreenEvent event) {
    }

    /** Called when a view attaches. */
    public void onViewAttached(BaseView view) {
    }

    /** Redraws the view by running the start again. */
    public void refresh() {
        if (started) {
            onStop();
            onStart();
        }
    }

    public void close() {
        boolean wasOpen = !closed;
        closed = true;
        subscriptions.dispose();
        if (wasOpen && onClose != null) {
            onClose.run();
        }
    }

    /**
     * Shows the screen on a view, which renders what the screen emits: from now on that goes to
     * render, the view attaches and the screen starts. Disposing the result stops the rendering.
     */
    public final io.reactivex.rxjava3.disposables.Disposable host(BaseView view,
            io.reactivex.rxjava3.functions.Consumer<Map.Entry<Object, Object>> render) {
        java.util.List<Map.Entry<Object, Object>> earlier = new java.util.ArrayList<>(unseen.values());
        unseen.clear();
        io.reactivex.rxjava3.disposables.Disposable rendering = viewActions.subscribe(render);
        onViewAttached(view);
        // What the screen sent before it had a view (while it was built), once the view has its state.
        for (Map.Entry<Object, Object> entry : earlier) {
            try {
                render.accept(entry);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        onStart();
        return rendering;
    }

    public final void finish() {
        close();
    }

    public final void finishPresenter() {
        close();
    }

    /** Hands an action and its payload, mapped by mapper if the screen set one, to the view. */
    public final void send(Object action, Object payload) {
        Object value = mapper != null ? mapper.apply(action, payload) : payload;
        Map.Entry<Object, Object> entry = new AbstractMap.SimpleImmutableEntry<>(action, value);
        if (!viewActions.hasObservers()) {
            // Kept, the last of each action, until a view is there to show it.
            unseen.put(action, entry);
        }
        viewActions.onNext(entry);
    }

    /** Hands an action without payload to the view. */
    public final void notify(Object action) {
        send(action, null);
    }

    public final void emit(Object action, Object payload) {
        send(action, payload);
    }

    /** Hands an action without payload to the view. */
    public final void notifyView(Object action) {
        send(action, null);
    }

    public final void signal(Object action) {
        send(action, null);
    }
}
