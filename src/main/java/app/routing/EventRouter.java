/*
 * Sends each event to one of two map-backed stores. The secondary store's key extractor decides:
 * events it maps to "001" go to the primary store, and all others go to the secondary.
 */
package app.routing;

import app.perf2.ResponseFactory;

import eventlog.EventKey;

import settings.CacheFactory;

public final class EventRouter implements EventSink {
    public final EventStore primaryStore = new EventStore(new ResponseFactory(21));
    public final EventStore secondaryStore = new EventStore(new CacheFactory(21));

    @Override
    public void write(EventKey eventKey) {
        (((String) ((KeyExtractor) secondaryStore.keyExtractor).extractKey(eventKey)).equals("001")
                ? primaryStore 
                : secondaryStore).write(eventKey);
    }
}
