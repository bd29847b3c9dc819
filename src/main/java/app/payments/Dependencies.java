/*
 * Holds the event relay and clock passed to ResultHandler, which reads only the cache field.
 */
package app.payments;

import app.driver.rx.EventRelay;

import app.util.Clock;

public final class Dependencies {

    public final EventRelay cache;
    public final Clock client;

    public Dependencies(EventRelay cache, Clock client) {
        this.cache = cache;
        this.client = client;
    }
}
