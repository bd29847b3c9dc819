package app.cache;

import app.AppContext;

/**
 * Per-screen service context. value is a cached localized value that a locale change clears;
 * batchProcessor runs payment item batches.
 */
public class CacheHolder implements AppContext {
    public Object value;
    public Object batchProcessor;
    /** Requests the app's runtime permissions; set by the host. */
    public Permissions permissions;
    /** The session screen, which a profile change refreshes; set by the host. */
    public Object mapHandle;
    /** The driver session whose screens are built with this context; set by the host. */
    public Object session;
    /** The host's state that the screens built with this context share; set by the host. */
    public Object hostState;
    /** What the screens built with this context are injected from; set by the host. */
    public inject.ScreenComponent component;
    /** The host that shows the screens built with this context; set by the host. */
    public app.host.ScreenHost host;
    /** The navigator that builds and shows the screens built with this context; set by it. */
    public app.screens2.DriverOrdersRepository orders;
    /** Where the screens built with this context report their flows' errors; set by the host. */
    public errors.ErrorReporter errorReporter;
    /** The driver's saved cards, which the screens top up with. */
    public cards.CardRepository cards;

    public Permissions permissions() {
        return permissions;
    }

    /** Asks the user for a permission and runs the callback that fits the answer. */
    public interface Permissions {
        void request(app.permissions.PermissionType type, Runnable onGranted, Runnable onBlocked, Runnable onDenied);
    }
}
