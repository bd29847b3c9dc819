/*
 * Stores events in one of two forms. Built from a KeyExtractor, it keeps events in a concurrent
 * map under their extracted keys, and a later event with the same key replaces the earlier one.
 * Built from a PrefixedKey, it holds the key format and an EventCodec, and write casts for the map
 * form.
 */
package app.routing;

import storage.EventCodec;

import codec.EventEncoder;
import codec.EventDecoder;

import eventlog.EventKey;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class EventStore implements EventWriter, EventSink {
    // Holds either a key extractor with its event map, or a key format with its codec.
    public final Object keyExtractor;
    public final Object store;

    public EventStore(KeyExtractor keyExtractor) {
        this.store = new ConcurrentHashMap<>();
        this.keyExtractor = keyExtractor;
    }

    @Override
    public void write(EventKey eventKey) {
        ((ConcurrentMap) store).put(((KeyExtractor) keyExtractor).extractKey(eventKey), eventKey);
    }

    public EventStore(PrefixedKey keyFormat, EventCodec codec) {
        this.store = keyFormat;
        this.keyExtractor = codec;
    }

    /**
     * Wraps the encoder and decoder in an EventCodec whose third part is a new EventRouter.
     */
    public EventStore(PrefixedKey keyFormat, EventEncoder encoder, EventDecoder decoder) {
        this(keyFormat, new EventCodec(encoder, decoder, new EventRouter()));
    }
}
