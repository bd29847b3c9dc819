package app.stream;

import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Builds a screen's action stream: each added source becomes events made by the factory from an
 * action and a value, and build merges them all.
 */
public class CacheHolder {
    public final Object owner;
    public final BiFunction factory;
    public final ArrayList<Observable> streams = new ArrayList<>();

    public CacheHolder(Object owner, BiFunction factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /** Each emission becomes an event of the action with no value. */
    public final void addAction(Observable source, Enum action) {
        streams.add(source.map(value -> factory.apply(action, null)));
    }

    /** Each emitted value becomes an event of the action with that value. */
    public final void addActionIf(Observable source, Enum action) {
        streams.add(source.map(value -> factory.apply(action, value)));
    }

    public final void addMapped(Observable source, Enum action, Function mapper) {
        streams.add(source.map(value -> factory.apply(action, mapper.apply(value))));
    }

    /** Adds a stream of ready events. */
    public final void addStream(Observable events) {
        streams.add(events);
    }

    public final Observable build() {
        return Observable.merge((Iterable) streams);
    }
}
