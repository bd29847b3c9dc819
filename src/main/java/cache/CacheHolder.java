package cache;

import app.protobuf.schema.TimerState;
import app.util.Clock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BiFunction;

import binding.ReceiverHolder;

import ordertracking.Trackable;

/**
 * The screen context handed to presenters. Its callers also use it as a triple (first, second,
 * third), as a screen's event binder, as a day-grouped order cache and as a clock and scheduler
 * for a loader; kind tells the uses apart.
 */
public class CacheHolder extends app.cache.CacheHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object current;
    public Object owner;
    public BiFunction eventFactory;
    public final List<Observable> streams = new ArrayList<>();
    public Clock clock;
    public Object repository;
    public Scheduler scheduler;
    /** Orders by the start of their local day, and each order's day. */
    public final TreeMap<Long, List<Trackable>> groups = new TreeMap<>();
    public final HashMap<Trackable, Long> index = new HashMap<>();

    public CacheHolder(int kind) {
        this.kind = kind;
    }

    public CacheHolder(int kind, int flags) {
        this(kind);
    }

    public CacheHolder(Object first, Object second, Object third) {
        this(0);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public CacheHolder(Object owner, BiFunction eventFactory) {
        this(0);
        this.owner = owner;
        this.eventFactory = eventFactory;
    }

    public CacheHolder(Clock clock, Object repository, Scheduler scheduler, int kind, int flags) {
        this(kind);
        this.clock = clock;
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /** Adds the order to its day's group, moving it there if it was in another one. */
    public final void add(Trackable order) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(order.getTimestamp());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Long key = day.getTimeInMillis();
        Long old = index.put(order, key);
        if (old != null) {
            List<Trackable> group = groups.get(old);
            group.remove(order);
            if (group.isEmpty()) {
                groups.remove(old);
            }
        }
        groups.computeIfAbsent(key, k -> new ArrayList<>()).add(order);
    }

    /** Milliseconds since the timer's expiry time, negative before it. */
    public final long millisSinceExpiry(TimerState state) {
        return clock.now() - state.expiresAt;
    }

    /** Each value posted to the receiver becomes the event of action. */
    public final void bindAction(ReceiverHolder receiver, Enum action) {
        streams.add(receiver.subject.map(value -> eventFactory.apply(action, value)));
    }

    public final void merge(Observable events) {
        streams.add(events);
    }

    public final Observable build() {
        return Observable.merge((Iterable) streams);
    }
}
