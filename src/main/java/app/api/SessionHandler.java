package app.api;

import app.bus.EventBus;

import driver.session.DriverSession;

/**
 * Gives access to the driver session, both as the session and as the API that updates its
 * settings.
 */
public class SessionHandler implements EventBus {
    public final DriverSession session;
    public final WalletApi api;

    public SessionHandler(DriverSession session) {
        this.session = session;
        this.api = session;
    }
}
