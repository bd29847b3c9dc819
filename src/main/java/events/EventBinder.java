package events;

import app.binding.Clickable;
import binding.CacheHolder;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Collects a screen's event streams: each binding turns a widget's stream into events made by
 * eventFactory from an action and the emitted value; build merges them. A widget is a Clickable,
 * a binding.ReceiverHolder or an ObservableSource of its events.
 */
public final class EventBinder {
    public final Object owner;
    public final BiFunction<Object, Object, Object> eventFactory;
    private final List<Observable<?>> streams = new ArrayList<>();

    public EventBinder(Object owner, BiFunction<Object, Object, Object> eventFactory) {
        this.owner = owner;
        this.eventFactory = eventFactory;
    }

    private static Observable<?> events(Object widget) {
        return widget instanceof Clickable ? ((Clickable) widget).clicks() : CacheHolder.events(widget);
    }

    public void merge(Observable<?> events) {
        streams.add(events);
    }

    public void onEvent(Observable<?> values, Enum<?> action, Function<Object, Object> mapper) {
        merge(values.map(value -> eventFactory.apply(action, mapper.apply(value))));
    }

    public void onClick(Object widget, Enum<?> action) {
        onEvent(events(widget), action, Function.identity());
    }

    public void onInputComplete(Object input, Enum<?> action) {
        onClick(input, action);
    }

    public void onTextChanged(Object input, Enum<?> action, Function<Object, Object> mapper) {
        onEvent(events(input), action, mapper);
    }

    public Observable<Object> build() {
        return Observable.merge((Iterable) streams);
    }
}
