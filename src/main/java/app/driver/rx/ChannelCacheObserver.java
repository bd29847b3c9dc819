package app.driver.rx;

import api.payment.Channel;

import app.chat.state.KeyedCache;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import platform.ActivityEventSource;

import repository.UpdateSource;

import root.RootActivityEvents;

import sync.UpdateHub;

/**
 * What the graph keeps by channel (KeyedFactory kinds 4 and 13): a channel's payment settings and
 * its stored ZainCash details. Like the sibling observers, removed channels leave the store and
 * root activity events clear it.
 */
public final class ChannelCacheObserver implements SettingsProvider, ZainCashSource, ErrorObserver {
    public final KeyedCache store;

    public ChannelCacheObserver(UpdateSource source, KeyedCache store, ActivityEventSource provider) {
        this.store = store;
        ((UpdateHub) source).channelRemovals.subscribe(channel -> store.entries.remove(channel));
        ((RootActivityEvents) provider).events().subscribe(event -> store.entries.clear());
    }

    /** The value stored for the channel; empty when none is. */
    @Override
    public Maybe lookup(Object channel) {
        return Maybe.fromOptional(Optional.ofNullable(store.entries.get(channel)));
    }

    /** The stored settings of the channel; fails when none are stored. */
    @Override
    public Single load(Channel channel) {
        return lookup(channel).toSingle();
    }
}
