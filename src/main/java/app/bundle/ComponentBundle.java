/*
 * Holds the six pieces a driver session is built from, each set once in the constructor through
 * final fields.
 */
package app.bundle;

import app.driver.rx.DriverProvider;
import app.driver.rx.RxDriverHolder;
import app.driver.rx.SettingsProvider;
import app.network.ApiClient;

import java.util.Set;

/**
 * What a new driver session is built from.
 */
public final class ComponentBundle {
    /**
     * Raw sets, so their element types are not checked at compile time.
     */
    public final Set handlers;
    public final Set listeners;
    public final RxDriverHolder driverHolder;
    public final DriverProvider driverProvider;
    public final ApiClient client;
    public final SettingsProvider settings;

    /**
     * Stores each argument as given, with no null checks and no copying of the sets.
     */
    public ComponentBundle(Set handlers, Set listeners, RxDriverHolder driverHolder, DriverProvider driverProvider, ApiClient client, SettingsProvider settings) {
        this.handlers = handlers;
        this.listeners = listeners;
        this.driverHolder = driverHolder;
        this.driverProvider = driverProvider;
        this.client = client;
        this.settings = settings;
    }
}
