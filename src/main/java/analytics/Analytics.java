/*
 * Static facade: logEvent builds a Bundle, lets an optional Consumer fill it, then sends the name
 * and bundle to the supplied client. The other methods all route through it.
 */
package analytics;

import android.os.Bundle;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Logs events to the client that clientSupplier gives; with no supplier or client nothing is sent. */
public class Analytics {
    public static Supplier<AnalyticsClient> clientSupplier;

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    /** params fills the event's parameters. */
    public static void logEvent(String name, Consumer<Bundle> params) {
        // The supplier is read on every call, so a client set later takes effect. A null supplier
        // or client drops the event before any Bundle is built.
        AnalyticsClient client = clientSupplier != null ? clientSupplier.get() : null;
        if (client == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (params != null) {
            params.accept(bundle);
        }
        client.logEvent(name, bundle);
    }

    public static void logEventWithParams(String name, Consumer<Bundle> params) {
        logEvent(name, params);
    }

    public static void track(String name) {
        logEvent(name, null);
    }

    public static void logScreen(String screenName) {
        // Sends a screen_view event whose screen_name parameter is the given name.
        logEvent("screen_view", bundle -> bundle.putString("screen_name", screenName));
    }
}
