package app.binding;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Builds a screen's action stream: each bound source becomes events made by the factory from an
 * action and a value, and build merges them all.
 */
public final class CacheHolder {
    public final Object owner;
    public final BiFunction factory;
    public final ArrayList<Observable> streams = new ArrayList<>();

    public CacheHolder(Object owner, BiFunction factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /**
     * Each click becomes an event of the action with no value.
     */
    public final void bind(Clickable widget, Enum action) {
        streams.add(widget.clicks().map(click -> factory.apply(action, null)));
    }

    public final void bindMapped(Observable source, Enum action, Function mapper) {
        streams.add(source.map(value -> factory.apply(action, mapper.apply(value))));
    }

    /**
     * Adds a stream of ready events.
     */
    public final void merge(Observable events) {
        streams.add(events);
    }

    public final Observable build() {
        return Observable.merge((Iterable) streams);
    }
}
