package presenter;

import app.cache.CacheHolder;
import app.host.ScreenHost;
import app.screens2.ActivityLauncher;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import device.LocationEvent;

import app.state.ServiceState;

import app.core.DialogButton;
import app.core.RequestFactory;
import app.core.ViewContract;
import app.core.Transition;
import app.core.DialogResult;
import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import view.ScreenView;
import view.ViewAction;
import view.ViewContext;

/**
 * Base of the screens. It keeps the model and the child screen, and hands what the screen shows to
 * its view as (action, payload) pairs on viewEvents. subscriptions are disposed on detach,
 * disposables on stop.
 */
public abstract class PresenterBase extends BasePresenter {
    public final CacheHolder serviceContext;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object model;
    public ScreenHost navigator;
    public Localization localization;
    public Presenter child;
    public Object toolbarConfig;
    /** The app's texts and settings: the session's service state, as localization. */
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

    public PresenterBase(CacheHolder serviceContext) {
        super(serviceContext);
        this.serviceContext = serviceContext;
        this.navigator = serviceContext != null ? serviceContext.host : null;
        // The texts of the session's locale.
        this.localization = session instanceof app.core.ChannelsScreen ? ((app.core.ChannelsScreen) session).serviceState : null;
        this.resources = localization instanceof ServiceState ? (ServiceState) localization : null;
    }

    public final Object session() {
        return session;
    }

    /** The screen's model: the session it runs in unless a model is set. */
    public Object getModel() {
        return model != null ? model : session;
    }

    public Transition getTransition() {
        return transition;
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

    @Override
    public void onStart() {
        started = true;
    }

    /** Disposes disposables; subscriptions stay until detach. */
    @Override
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

    /** Called by the view when a dialog that this screen showed is closed; hands on to onDialogClosed. */
    public void onDialogResult(String name, DialogButton button, DialogResult result) {
        onDialogClosed(name, button, result);
    }

    /** Called when a dialog that this screen showed is closed. */
    public void onDialogClosed(String name, DialogButton button, DialogResult result) {
    }

    /** Called when a view attaches; a request view goes on to handleSuccess. */
    public void onStart(ViewContract view) {
        if (view instanceof RequestFactory) {
            handleSuccess((RequestFactory) view);
        }
    }

    /** Called when a view detaches; a request view goes on to handleFailure. */
    public void onStop(ViewContract view) {
        if (view instanceof RequestFactory) {
            handleFailure((RequestFactory) view);
        }
    }

    public void handleSuccess(RequestFactory view) {
    }

    public void handleFailure(RequestFactory view) {
    }

    /** Whether a view shows the screen: it is attached and not closed. */
    public boolean isShowing() {
        return attached && !closed;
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

    /** Closes the screen, as finish(). */
    public final void finishPresenter() {
        finish();
    }

    public final void navigateBack() {
        close();
    }

    /** Hands an action and its payload, mapped by the screen's mapper if it has one, to the view. */
    public final void post(Object action, Object payload) {
        BiFunction m = combiner != null ? combiner : pairFunction != null ? pairFunction : mapper != null ? mapper
                : eventMapper != null ? eventMapper : strategy != null ? strategy : stateMapper;
        emit(action, m != null ? m.apply(action, payload) : payload);
    }

    /** Hands an event of a map controller on to the view, as post(event, null). */
    public void handleEvent(app.events.Event event) {
        post(event, null);
    }

    /** Hands an event's type and payload to the view, as post(type, payload). */
    public final void post(UiEvent event) {
        post(event.type, event.payload);
    }

    public final void putValue(Object action, Object payload) {
        post(action, payload);
    }

    /** Sends an action and its payload to the view, as post(action, payload). */
    public final void send(Object action, Object payload) {
        post(action, payload);
    }

    public final void publish(Object action, Object payload) {
        post(action, payload);
    }

    public final void dispatch(Object action, Object payload) {
        post(action, payload);
    }

    public final void dispatch(Object action) {
        post(action, null);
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
