package presenter;

import app.cache.CacheHolder;
import app.host.ScreenHost;
import app.screens2.ActivityLauncher;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import errors.ErrorReporter;

import device.LocationEvent;

import app.state.ServiceState;

import app.core.DialogButton;
import app.core.DialogResult;
import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import view.ScreenView;
import view.ViewAction;
import view.ViewContext;

/**
 * Base of the screens. It keeps the session, the model and the child screen, and hands what the
 * screen shows to its view as (action, payload) pairs on viewActions. subscriptions are disposed
 * on detach, disposables on stop.
 */
public abstract class PresenterBase extends Presenter {
    public final CacheHolder serviceContext;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PublishSubject<Map.Entry<Object, Object>> viewActions = PublishSubject.create();
    /** Set by the host that opens the screen, before the screen is built. */
    public Object session;
    public Object model;
    public ScreenHost navigator;
    public Localization localization;
    public Presenter child;
    public Object toolbarConfig;
    public ErrorReporter errorReporter;
    /** Set by the host that opens the screen: the app's texts and settings. */
    public ServiceState resources;
    public LocationPermissions locationPermissions;
    public final DialogRegistry dialogs = new DialogRegistry();
    /** The screen's platform services: its handler. */
    public final PresenterBase platform = this;
    /**
     * Maps each (action, payload) that the screen posts to what its view gets. Subclasses set it
     * under one of these names; the first one set is used.
     */
    public BiFunction combiner;
    public BiFunction pairFunction;
    public BiFunction mapper;
    public BiFunction eventMapper;
    public BiFunction strategy;
    public BiFunction stateMapper;
    /** The state made by buildState. */
    public UiState uiState;
    public boolean attached;
    public boolean started;

    public PresenterBase(CacheHolder serviceContext) {
        this.serviceContext = serviceContext;
    }

    public Object getSession() {
        return session;
    }

    public final Object session() {
        return session;
    }

    public Object getModel() {
        return model;
    }

    public Presenter getChild() {
        return child;
    }

    public void onAttach() {
        attached = true;
    }

    public void onDetach() {
        attached = false;
        subscriptions.clear();
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
        disposables.clear();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** The view that the screen makes for itself; null for screens that show none. */
    public PresenterView createPresenterView(ActivityLauncher launcher) {
        return null;
    }

    public final Handler getHandler() {
        return handler;
    }

    /** Makes the screen's state in context through the hook that the subclass overrides. */
    public final UiState buildState(UiContext context) {
        uiState = createState(context);
        return uiState;
    }

    /*
     * The state hooks below are one hook under the names the subclasses use: each hands on to the
     * next, so the one a subclass overrides is the one that runs. Null for screens without state.
     */
    public UiState createState(UiContext context) {
        return createSubscriber(context);
    }

    public UiState createSubscriber(UiContext context) {
        return createViewModel(context);
    }

    public UiState createViewModel(UiContext context) {
        return newStateMachine(context);
    }

    public UiState newStateMachine(UiContext context) {
        return bindRoute(context);
    }

    public UiState bindRoute(UiContext context) {
        return createPresenterView(context);
    }

    public UiState createPresenterView(UiContext context) {
        return null;
    }

    /** Called with each event of the view; handleAction, onEvent and onUiEvent are one hook. */
    public void handleAction(UiEvent event) {
        onEvent(event);
    }

    public void onEvent(UiEvent event) {
        onUiEvent(event);
    }

    public void onUiEvent(UiEvent event) {
    }

    /** The view of the screen; null for screens that show none. */
    public ScreenView createView(ViewContext context) {
        return null;
    }

    /** Called with each action of the view made by createView. */
    public void onViewAction(ViewAction action) {
    }

    /** Called when the device's time zone or locale changes. */
    public void onLocationEvent(preferences.LocationEvent event) {
    }

    /** Called when the device's location providers or network change. */
    public void onSystemEvent(LocationEvent event) {
    }

    /** Runs the screen's start again, stopping it first if it runs. */
    public final void start() {
        if (started) {
            onStop();
        }
        onStart();
    }

    /** Reloads the screen by running its start again. */
    public void refresh() {
        if (started) {
            onStop();
            onStart();
        }
    }

    /** Called when a dialog that this screen showed is closed. */
    public void onDialogClosed(String name, DialogButton button, DialogResult result) {
    }

    public final boolean isActive() {
        return attached && started && !closed;
    }

    @Override
    public void close() {
        if (child != null) {
            child.close();
        }
        super.close();
        subscriptions.clear();
        disposables.clear();
    }

    public final void finish() {
        close();
    }

    public final void navigateBack() {
        close();
    }

    /** Hands an action and its payload, mapped by the screen's mapper if it has one, to the view. */
    public final void post(Object action, Object payload) {
        BiFunction m = combiner != null ? combiner : pairFunction != null ? pairFunction : mapper != null ? mapper
                : eventMapper != null ? eventMapper : strategy != null ? strategy : stateMapper;
        viewActions.onNext(new AbstractMap.SimpleImmutableEntry<>(action, m != null ? m.apply(action, payload) : payload));
    }

    public final void putValue(Object action, Object payload) {
        post(action, payload);
    }

    public final void publish(Object action, Object payload) {
        post(action, payload);
    }

    public final void dispatch(Object action, Object payload) {
        post(action, payload);
    }

    public final void dispatchWithData(Object action, Object payload) {
        post(action, payload);
    }

    public final void updateState(Object action, Object payload) {
        post(action, payload);
    }

    public final void updateViewState(Object action, Object payload) {
        post(action, payload);
    }

    public final void render(Object action, Object payload) {
        post(action, payload);
    }

    public final void trigger(Object action) {
        post(action, null);
    }

    public final void request(Object action) {
        post(action, null);
    }

    public final void triggerViewAction(Object action) {
        post(action, null);
    }

    /** Asks the view to show the dialog registered under name; it comes back in onDialogClosed. */
    public final void showDialog(String name) {
        post(name, null);
    }

    /** Asks the view to show a dialog; its name comes back in onDialogClosed. */
    public final void showDialog(String name, Object type, String title, String message, List<?> buttons, Object extra) {
        post(name, Arrays.asList(type, title, message, buttons, extra));
    }
}
