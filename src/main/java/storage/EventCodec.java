package storage;

import app.routing.EventRouter;

import codec.EventDecoder;
import codec.EventEncoder;

/** The encoder and decoder of stored events, and the router that files them. */
public final class EventCodec {
    public final EventEncoder encoder;
    public final EventDecoder decoder;
    public final EventRouter router;

    public EventCodec(EventEncoder encoder, EventDecoder decoder, EventRouter router) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.router = router;
    }
}
