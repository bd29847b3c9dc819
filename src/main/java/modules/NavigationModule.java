package modules;

import navigation.ScreenNavigator;

/** Provides the screen navigator to the driver main screen. */
public final class NavigationModule {
    public final ScreenNavigator navigator;

    public NavigationModule(ScreenNavigator navigator) {
        this.navigator = navigator;
    }

    public ScreenNavigator provideNavigator() {
        return navigator;
    }
}
