package app.perf2;

import app.routing.KeyExtractor;
import eventlog.EventKey;

/**
 * Kind 0 is the shared instance behind PerfLogger; kind 21 files events by their country code.
 */
public final class ResponseFactory implements KeyExtractor {
    public static ResponseFactory instance;

    public final int kind;

    public ResponseFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object extractKey(EventKey eventKey) {
        return eventKey.getCountryCode();
    }
}
