package binding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Collects a screen's event streams: each binding turns a view's stream into events made by
 * eventFactory from an action and the emitted value, and build merges them. A bound view is an
 * ObservableSource of its events or a ReceiverHolder. The same class serves place formatting as
 * three text builders (full, primary, secondary).
 */
public final class CacheHolder {
    public final Object owner;
    public final BiFunction eventFactory;
    public final List<Observable> streams = new ArrayList<>();
    public Object client;
    public final StringBuilder full = new StringBuilder();
    public final StringBuilder primary = new StringBuilder();
    public final StringBuilder secondary = new StringBuilder();

    public CacheHolder(Object owner, BiFunction eventFactory) {
        this.owner = owner;
        this.eventFactory = eventFactory;
    }

    public CacheHolder(int kind) {
        this(null, null);
    }

    public static Observable events(Object view) {
        if (view instanceof ReceiverHolder) {
            return ((ReceiverHolder) view).subject;
        }
        if (view instanceof Observable) {
            return (Observable) view;
        }
        if (view instanceof ObservableSource) {
            return Observable.wrap((ObservableSource) view);
        }
        throw new IllegalArgumentException("Not an event source: " + view);
    }

    public final Object eventOf(Enum action, Object value) {
        return eventFactory.apply(action, value);
    }

    public final void add(ObservableSource events) {
        streams.add(events(events));
    }

    public final void mergeWith(ObservableSource events) {
        add(events);
    }

    public final void bindDialog(ObservableSource results) {
        add(results);
    }

    public final void bind(Object view, Enum action) {
        add(events(view).map(value -> eventOf(action, value)));
    }

    public final void bindClicks(Object view, Enum action) {
        bind(view, action);
    }

    public final void bindChanges(Object view, Enum action) {
        bind(view, action);
    }

    public final void bindLatest(Observable values, Enum action) {
        bind(values.distinctUntilChanged(), action);
    }

    /** Runs onChange for each new text, then emits the event. */
    public final void bindText(Object input, Enum action, Runnable onChange) {
        bind(events(input).doOnNext(value -> onChange.run()), action);
    }

    public final void bindInput(Object input, Enum action, Runnable onChange) {
        bindText(input, action, onChange);
    }

    /** The mapper gives the event's payload, which may be null (a click that carries nothing). */
    public final void bindMapped(Observable values, Enum action, Function mapper) {
        add(values.map(value -> eventOf(action, mapper.apply(value))));
    }

    public final void bindObservable(Observable values, Enum action, Function mapper) {
        bindMapped(values, action, mapper);
    }

    public final void bindFiltered(Observable values, Enum action, Function mapper) {
        bindMapped(values, action, mapper);
    }

    public final Observable build() {
        return Observable.merge((Iterable) streams);
    }
}
