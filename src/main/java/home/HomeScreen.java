package home;

import cache.CacheHolder;

/** The home screen shown in a container for its controller. */
public final class HomeScreen {
    public final HomeController controller;
    public final CacheHolder container;

    public HomeScreen(HomeController controller, CacheHolder container) {
        this.controller = controller;
        this.container = container;
    }
}
