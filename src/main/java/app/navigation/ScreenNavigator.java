package app.navigation;

import app.context.CacheHolder;

/** Base of the objects that screen factories build screens from. */
public abstract class ScreenNavigator {
    public final Object router;

    public final CacheHolder cacheHolder;

    public ScreenNavigator(Object router, CacheHolder cacheHolder) {
        this.router = router;
        this.cacheHolder = cacheHolder;
    }
}
