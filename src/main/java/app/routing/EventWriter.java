package app.routing;

import eventlog.EventKey;

/**
 * Writes one event into a store.
 */
public interface EventWriter {
    void write(EventKey eventKey);
}
