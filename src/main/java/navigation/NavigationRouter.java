package navigation;

import app.settings.AppSettings;
import app.util.Clock;

/** Routes a screen's navigation requests with the app settings and the clock. */
public final class NavigationRouter {
    public final Object owner;
    public final AppSettings settings;
    public final Clock clock;
    public final int kind;

    public NavigationRouter(Object owner, AppSettings settings, Clock clock, int kind) {
        this.owner = owner;
        this.settings = settings;
        this.clock = clock;
        this.kind = kind;
    }
}
