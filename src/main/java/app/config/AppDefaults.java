/*
 * Builds, once at class load, a shared ConfigClient and a Dispatcher that wraps that same client.
 */
package app.config;

import app.payments.ConfigClient;

import dispatch.Dispatcher;

public abstract class AppDefaults {
    public static final ConfigClient sharedQueue = new ConfigClient(11);
    public static final Dispatcher sharedDispatcher = new Dispatcher(AppDefaults.sharedQueue);
}
