/*
 * Derives one value from another provider's result, with kind picking the step. The steps are: an
 * app root's session context, a DriverSession's API, a session context's DriverSession, or, for
 * every other kind, a new DriverOrdersRepository from the context's navigator, cache holder and
 * session actions. Each get() asks provider again, so the default kind builds a new repository on
 * every call.
 */
package app.orders.di;

import app.context.CacheHolder;
import app.di.Provider;
import app.screens2.DriverOrdersRepository;
import driver.session.DriverSession;
import app.driver.session.SessionActions;
import app.navigation.Navigator;
import app.session.SessionContext;
import app.util.Checks;

public final class ProviderFactory implements Provider {
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                SessionContext context = ((app.AppRoot) provider.get()).sessionContext;
                // Kinds 0 and 2 pass their value through a Checks null check before returning it.
                Checks.checkNotNullFromProvides(context);
                return context;
            }

            case 1: {
                DriverSession session = (DriverSession) provider.get();
                return session.getApi();
            }

            case 2: {
                SessionContext context = (SessionContext) provider.get();
                DriverSession session = (DriverSession) context.session;
                Checks.checkNotNullFromProvides(session);
                return session;
            }

            default: {
                SessionContext context = (SessionContext) provider.get();
                Navigator navigator = context.navigator;
                SessionActions actions = (SessionActions) context.sessionActions;
                CacheHolder cacheHolder = context.cacheHolder;
                return new DriverOrdersRepository(navigator, cacheHolder, actions);
            }
        }
    }

    public ProviderFactory(Object source, Provider provider, int kind) {
        this.kind = kind;
        this.source = source;
        this.provider = provider;
    }

    public final int kind;
    public final Object source;
    public final Provider provider;
}
