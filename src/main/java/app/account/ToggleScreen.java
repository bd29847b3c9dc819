/*
 * Pairs a cache holder with an enabled flag, both fixed at construction.
 */
package app.account;

import cache.CacheHolder;

public final class ToggleScreen {
    public final CacheHolder container;
    public final boolean enabled;

    public ToggleScreen(CacheHolder container, boolean enabled) {
        this.container = container;
        this.enabled = enabled;
    }
}
