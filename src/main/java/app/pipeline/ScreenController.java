package app.pipeline;

import cache.CacheHolder;

/** A controller of a screen hosted in a container. */
public abstract class ScreenController {
    public final Host host;

    public ScreenController(Host host) {
        this.host = host;
    }

    /** Where the controller's screens are shown. */
    public static final class Host {
        public final CacheHolder container;

        public Host(CacheHolder container) {
            this.container = container;
        }
    }
}
