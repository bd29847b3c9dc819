/*
 * Builds a new EventRelay on every get(), resolving the store, session source and service holder
 * from their providers at that moment.
 */
package app.driver.rx;

import cache.CachedProvider;

import di.InstanceProvider;

import app.di.component.ProviderFactory;

import java.util.Objects;

import lazy.LazyValue;

import session.SessionSource;

import settings.SettingsProvider;

import app.subscription.ServiceHolder;

import wallettopup.MessageStore;

public final class EventRelayProvider implements InstanceProvider {
    public final InstanceProvider sourceProvider;
    public final InstanceProvider connectorProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider settingsProvider;

    public EventRelayProvider(
        InstanceProvider sourceProvider,
        InstanceProvider controllerProvider,
        ProviderFactory sessionProvider,
        SettingsProvider settingsProvider
    ) {
        // The providers are only stored here; nothing is resolved until get().
        this.sourceProvider = sourceProvider;
        this.connectorProvider = controllerProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        MessageStore source = (MessageStore) sourceProvider.get();
        Object empty = CachedProvider.EMPTY;
        // Reuse the provider when it is already lazy, otherwise wrap it in a caching one.
        LazyValue connector = connectorProvider instanceof LazyValue
                ? (LazyValue) connectorProvider
                : new CachedProvider(Objects.requireNonNull(connectorProvider));
        SessionSource session = (SessionSource) sessionProvider.get();
        // The settings provider must supply a ServiceHolder, since the relay reads its service
        // client.
        ServiceHolder service = (ServiceHolder) settingsProvider.get();
        // Each call returns a separate relay with its own subscriptions.
        return new EventRelay(source, connector, session, service);
    }
}
