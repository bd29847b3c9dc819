package session;

import app.chat.state.ChannelStatusCache;
import app.chat.state.EtaCache;
import app.chat.state.IndexHolder;
import app.chat.state.KeyedCache;
import app.chat.state.OrderCache;
import app.driver.rx.ChannelCacheObserver;
import app.driver.rx.DeferredLookupObserver;
import app.driver.rx.DriverCacheObserver;
import app.driver.rx.ScopedCacheObserver;
import app.driver.rx.SubscriptionBinder;

import events.EventSource;

import inject.InstanceProvider;
import inject.Provider;

import platform.ActivityEventSource;

import repository.UpdateSource;

import sources.EventProvider;

/**
 * Builds the session component of the given kind over an update source, a store made by the
 * key provider, and what the session provider hands out.
 */
public final class KeyedFactory implements InstanceProvider {
    public final Provider source;
    public final Provider key;
    public final Provider sessions;
    public final int kind;

    public KeyedFactory(Provider source, Provider key, Provider sessions, int kind) {
        this.source = source;
        this.key = key;
        this.sessions = sessions;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                return new DriverCacheObserver((UpdateSource) source.get(), (EtaCache) key.get(), (ActivityEventSource) sessions.get());
            case 8:
                return new ScopedCacheObserver((UpdateSource) source.get(), (ChannelStatusCache) key.get(), (ActivityEventSource) sessions.get());
            case 9:
                return new DeferredLookupObserver((UpdateSource) source.get(), (OrderCache) key.get(), (ActivityEventSource) sessions.get());
            case 10:
                return new SubscriptionBinder((EventSource) source.get(), (IndexHolder) key.get(), (EventProvider) sessions.get());
            case 4:
            case 13:
                return new ChannelCacheObserver((UpdateSource) source.get(), (KeyedCache) key.get(), (ActivityEventSource) sessions.get());
            case 5:
                // Kind 5 takes the feature API in key's place: the API is the route resolver.
                return key.get();
            default:
                // The other kinds' components are not settled; the source's component stands in.
                return source.get();
        }
    }
}
