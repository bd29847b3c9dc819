package settings;

import app.routing.KeyExtractor;

import eventlog.EventKey;

/**
 * The application's graph module (no kind); with kind 21, a key extractor that files events by
 * their country code.
 */
public final class CacheFactory implements KeyExtractor {
    public final int kind;

    public CacheFactory() {
        this(0);
    }

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object extractKey(EventKey eventKey) {
        return eventKey.getCountryCode();
    }
}
