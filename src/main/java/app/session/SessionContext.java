package app.session;

import app.context.CacheHolder;
import app.navigation.Navigator;

/**
 * What the order screens are built from: the session, its navigator and actions, and the cache.
 */
public final class SessionContext {
    public final Object session;
    public final Navigator navigator;
    public final Object sessionActions;
    public final CacheHolder cacheHolder;

    public SessionContext(Object session, Navigator navigator, Object sessionActions, CacheHolder cacheHolder) {
        this.session = session;
        this.navigator = navigator;
        this.sessionActions = sessionActions;
        this.cacheHolder = cacheHolder;
    }
}
