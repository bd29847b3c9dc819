package binding;

import app.format.DateFormatSet;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.BiFunction;

import trips.Trip;

/**
 * Two uses: with labels and a date formatter it describes a trip's stops (addressResolver is set
 * after construction); with an owner and an event factory it binds a screen's clicks and
 * selections into one event stream.
 */
public final class Binder {
    public final Object labels;
    public final Object dates;
    public Object addressResolver;
    public final CacheHolder events;

    public Binder(Object labels, Object dates) {
        this.labels = labels;
        this.dates = dates;
        this.events = null;
    }

    public Binder(Object owner, BiFunction eventFactory) {
        this.labels = owner;
        this.dates = null;
        this.events = new CacheHolder(owner, eventFactory);
    }

    /** The time the trip reached the stop, or null when it has not (or index is past the last). */
    public final String describeStop(Trip trip, int index) {
        Long time = trip.getStopTime(index);
        return time == null ? null : ((DateFormatSet) dates).timeFormat.format(time);
    }

    public final void bindClick(Object view, Enum action) {
        events.bind(view, action);
    }

    public final void bindSelect(Object view, Enum action) {
        events.bind(view, action);
    }

    public final Observable build() {
        return events.build();
    }
}
