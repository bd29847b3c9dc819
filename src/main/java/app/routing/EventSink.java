/*
 * Write-only destination for event keys; EventStore and EventRouter implement it.
 */
package app.routing;

import eventlog.EventKey;

public interface EventSink {
    void write(EventKey eventKey);
}
