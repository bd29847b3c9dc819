/*
 * Hands out the navigator it was constructed with, so each call returns that same instance.
 */
package modules;

import navigation.Navigator;

/** Provides the navigator to screens. */
public final class NavigatorModule {
    public final Navigator navigator;

    public NavigatorModule(Navigator navigator) {
        this.navigator = navigator;
    }

    public Navigator navigator() {
        return navigator;
    }
}
