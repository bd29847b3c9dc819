package presenter;

import inject.ScreenComponent;

import labels.StopLabels;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import errors.ErrorReporter;

import mvi.Action;
import mvi.RenderContext;
import mvi.Renderer;

import mvp.ViewEffect;

import translations.Translations;

/**
 * Base of the presenters that hand (event, payload) pairs to their view on viewEvents. The
 * constructor builds the view state through createViewState, so a subclass must have what that
 * hook reads in place before super returns. subscriptions are disposed on stop.
 */
public abstract class BasePresenter extends Presenter implements ui.ReceiverContext, ui.UiState {
    public final Object context;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final PublishSubject<Map.Entry<Object, Object>> viewEvents = PublishSubject.create();
    /** The last payload of each event handed to the view, which a view that comes later is shown first. */
    public final Map<Object, Object> shown = new java.util.LinkedHashMap<>();
    public final List<Consumer<Object>> viewListeners = new ArrayList<>();
    public final Object state;
    /** What a context that is a ContextServices supplies; null otherwise. */
    public final ContextServices services;
    public final Formatters formatters;
    public final Object resources;
    /** The session of the context the screen is built with; the host may set another. */
    public Object session;
    /** The host's shared state, from the context the screen is built with. */
    public Object hostState;
    public Object screenConfig;
    public ErrorReporter errorReporter;
    public Object view;
    public boolean started;
    /** The animation the screen comes in with, set by the factory that makes it; null for the host's default. */
    public app.core.Transition transition;
    /** The driver's orders, which flows such as payouts and top-ups run through: the navigator of the context. */
    public app.screens2.DriverOrdersRepository driverOrdersRepository;
    /** The saved cards that top-ups can use; set by the host. */
    public cards.CardRepository cardRepository;
    /** The MTN and Fawry lookups of a top-up, each with its results cached by account channel. */
    public final cache.CachedLookup offerMapper = new cache.CachedLookup(new cache.OfferCache());
    public final cache.CachedLookup priceMapper = new cache.CachedLookup(new cache.PriceCache());

    public BasePresenter(Object context) {
        this.context = context;
        this.services = context instanceof ContextServices ? (ContextServices) context : null;
        this.formatters = services != null ? services.formatters() : null;
        this.resources = services != null ? services.resources() : null;
        this.session = context instanceof app.cache.CacheHolder ? ((app.cache.CacheHolder) context).session : null;
        if (context instanceof app.cache.CacheHolder) {
            // Before the subclass's constructor body, which may read what inject sets.
            this.hostState = ((app.cache.CacheHolder) context).hostState;
            this.driverOrdersRepository = ((app.cache.CacheHolder) context).orders;
            this.errorReporter = ((app.cache.CacheHolder) context).errorReporter;
            this.cardRepository = ((app.cache.CacheHolder) context).cards;
            if (((app.cache.CacheHolder) context).component != null) {
                inject(((app.cache.CacheHolder) context).component);
            }
        }
        this.state = createViewState();
    }

    /** The view state; null for presenters without one. */
    public Object createViewState() {
        return null;
    }

    public Renderer createRenderer(RenderContext context) {
        return null;
    }

    public void onAction(Action action) {
    }

    public void inject(ScreenComponent component) {
    }

    /** The view's events, subscribed while started. */
    public Observable events() {
        return Observable.empty();
    }

    public void handleEffect(ViewEffect effect) {
    }

    public final Translations getTranslations() {
        return services.translations();
    }

    public final StopLabels getLabels() {
        return services.labels();
    }

    public Object getSession() {
        return session;
    }

    /** The session component this presenter runs in; the same object as getSession(). */
    public Object getComponent() {
        return session;
    }

    public Object getHostState() {
        return hostState;
    }

    public Object getState() {
        return state;
    }

    public final Optional<Object> getView() {
        return Optional.ofNullable(view);
    }

    /** Runs listener with the view each time one attaches, and now if one is attached. */
    public final void register(Consumer<Object> listener) {
        viewListeners.add(listener);
        if (view != null) {
            listener.accept(view);
        }
    }

    public void attach(Object view) {
        this.view = view;
        for (Consumer<Object> listener : viewListeners) {
            listener.accept(view);
        }
    }

    public void detach() {
        view = null;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
        subscriptions.clear();
    }

    /** Reloads the screen by running its start again. */
    public void refresh() {
        if (started) {
            onStop();
            onStart();
        }
    }

    public final void reload() {
        refresh();
    }

    @Override
    public void close() {
        super.close();
        subscriptions.dispose();
    }

    /** Hands an event and its payload to the view. */
    public final void emit(Object event, Object payload) {
        shown.put(event, payload);
        viewEvents.onNext(new AbstractMap.SimpleImmutableEntry<>(event, payload));
    }

    public final void sendEvent(Object event) {
        emit(event, null);
    }

    public final void sendSimpleEvent(Object event) {
        emit(event, null);
    }

    public final void sendEvent(Object event, Object payload) {
        emit(event, payload);
    }

    public final void sendEventWithData(Object event, Object payload) {
        emit(event, payload);
    }

    public final void postState(Object event, Object payload) {
        emit(event, payload);
    }

    public void setState(Object event, Object payload) {
        emit(event, payload);
    }

    /** What a screen context supplies to its presenter. */
    public interface ContextServices {
        Formatters formatters();

        Translations translations();

        StopLabels labels();

        /** The screen's images. */
        Object resources();
    }
}
