/*
 * Gives each screen controller a shared lifecycle. The constructor unpacks the holder and calls
 * injectDependencies. The subclass builds its screen in createScreen and reacts in handleEvent.
 * State reaches the view through setProperty and sendCommand on the updates stream. finish marks
 * the controller done, drops its subscriptions and runs onClose.
 */
package controller;

import app.di.provider.ServiceComponent;

import common.Holder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

import screens.Screen;
import screens.ScreenArgs;
import screens.ScreenEvent;

/**
 * Base of a screen controller: builds its screen, handles its events and tells its view what to
 * set (properties, kept by name) or do (commands) as (name, value) pairs on updates. The holder
 * gives the UI context (first), the service component (second) and the lifecycle (third);
 * dependencies are injected before any subclass initializer runs.
 */
public abstract class BaseController {
    public final Holder holder;
    public final Logger logger = Logger.forClass(getClass());
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Latest value per property name; a repeated name overwrites the old value.
     */
    public final Map<Enum<?>, Object> properties = new HashMap<>();
    /**
     * A PublishSubject sends only to current subscribers and replays nothing, which is why
     * properties keeps a copy.
     */
    public final PublishSubject<Map.Entry<Enum<?>, Object>> updates = PublishSubject.create();
    public final AtomicReference<Object> viewHolder = new AtomicReference<>();
    public final Object uiContext;
    public final Lifecycle lifecycle;
    public Object stateFactory;
    public Screen screen;
    /** Run once the controller finishes, by the page that hosts it. */
    public Runnable onClose;
    public Texts textResources;
    public Texts stringProvider;
    /**
     * Set by finish and never cleared.
     */
    private boolean finished;

    public BaseController(Holder holder) {
        this.holder = holder;
        // uiContext and lifecycle are set before injectDependencies so an implementation may use
        // them. A subclass field that injectDependencies assigns must carry no initializer, since
        // the initializer would run afterwards and overwrite it.
        this.uiContext = holder.first;
        this.lifecycle = (Lifecycle) holder.third;
        injectDependencies((ServiceComponent) holder.second);
    }

    public abstract Screen createScreen(ScreenArgs args);

    public abstract void handleEvent(ScreenEvent event);

    public abstract void injectDependencies(ServiceComponent component);

    public void onStart() {
    }

    public boolean shouldUseEmojiLifecycle() {
        return true;
    }

    public final boolean isFinished() {
        return finished;
    }

    public void finish() {
        finished = true;
        // clear disposes the current subscriptions but leaves the composite usable; onClose has no
        // guard, so a second finish runs it again.
        disposables.clear();
        if (onClose != null) {
            onClose.run();
        }
    }

    public final Object requireUIContext() {
        if (uiContext == null) {
            throw new IllegalStateException("No UI context for " + getClass().getSimpleName());
        }
        return uiContext;
    }

    public final void setProperty(Enum<?> name, Object value) {
        properties.put(name, value);
        updates.onNext(new AbstractMap.SimpleImmutableEntry<>(name, value));
    }

    public final void sendCommand(Enum<?> name) {
        // A command carries a null value and is not stored in properties, so only current
        // subscribers see it.
        updates.onNext(new AbstractMap.SimpleImmutableEntry<>(name, null));
    }

    public final void logAction(boolean user, String action) {
        logger.debug("{} action {}", user ? "User" : "System", action);
    }

    public final void showError(String key, String title, String message) {
        logger.warn("Error " + key + ": " + message);
        // With no screen yet, the error is only logged.
        if (screen != null) {
            screen.showAlert(title, message, null);
        }
    }

    public interface Texts {
        Messages messages();

        ErrorTexts errorTexts();
    }

    public interface Messages {
        String tariffUnavailable();
    }

    public interface ErrorTexts {
        String wrongCostTitle();

        String wrongCostMessage();
    }

    public interface Lifecycle {
        boolean isActive(Object controller);
    }
}
