/*
 * Maps an event to the key it is stored or routed under.
 */
package app.routing;

import eventlog.EventKey;

public interface KeyExtractor {
    Object extractKey(EventKey eventKey);
}
