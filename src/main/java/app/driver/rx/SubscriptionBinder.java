package app.driver.rx;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;

import api.payment.Channel;

import app.chat.state.IndexHolder;

import entries.IndexEntry;

import events.EventSource;

import providers.DefaultEventProvider;

import service.EventHub;

import sources.EventProvider;

/**
 * Owns the index holder and, on construction, feeds three event streams into it.
 */
public final class SubscriptionBinder {
    public final IndexHolder cache;

    /**
     * The event source must be an EventHub and the provider a DefaultEventProvider; any other
     * implementation throws ClassCastException here.
     */
    public SubscriptionBinder(EventSource eventSource, IndexHolder indexHolder, EventProvider eventProvider) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.cache = indexHolder;
        EventHub eventHub = (EventHub) eventSource;
        // Each stream gets its own SettingsCompletableMapper, told apart by 0, 1 and 2, all writing
        // into the same holder.
        compositeDisposable.addAll(eventHub.primaryEvents.flatMapCompletable(new SettingsCompletableMapper(indexHolder, 0)).subscribe(), eventHub.secondaryEvents.flatMapCompletable(new SettingsCompletableMapper(indexHolder, 1)).subscribe(), ((DefaultEventProvider) eventProvider).events().flatMapCompletable(new SettingsCompletableMapper(indexHolder, 2)).subscribe());
    }

    // Emits the first cached entry for the channel, or completes empty when nothing is cached.
    public final Maybe findFirst(Channel channel) {
        // A present but empty map makes next() throw NoSuchElementException; which entry counts as
        // first depends on the map's iteration order.
        Map map = (Map) this.cache.index.get(channel);
        return Maybe.fromOptional(java.util.Optional.ofNullable(map != null ? (IndexEntry) map.values().iterator().next() : null));
    }
}
