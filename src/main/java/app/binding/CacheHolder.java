package app.binding;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Builds a screen's action stream: each bound source becomes events made by the factory from an
 * action and a value, and build merges them all.
 */
public final class CacheHolder extends app.stream.CacheHolder {

    public CacheHolder(Object owner, BiFunction factory) {
        super(owner, factory);
    }

    /**
     * Each click becomes an event of the action with no value.
     */
    public final void bind(Clickable widget, Enum action) {
        addAction(widget.clicks(), action);
    }

    public final void bindMapped(Observable source, Enum action, Function mapper) {
        addMapped(source, action, mapper);
    }

    /**
     * Adds a stream of ready events.
     */
    public final void merge(Observable events) {
        addStream(events);
    }
}
