/*
 * Picks a store class by the kind number given at construction and returns a new, empty instance
 * of it on every get.
 */
package shared;

import app.chat.state.ChannelStatusCache;
import app.chat.state.EtaCache;
import app.chat.state.IndexHolder;
import app.chat.state.KeyedCache;
import app.chat.state.OrderCache;
import app.chat.state.RecentEntryCache;

import inject.Provider;

/** Makes a new store of the given kind each time it is asked (see MessageKinds). */
public final class Kind implements Provider {
    public final int kind;

    public Kind(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Nothing is cached, so callers that must share one store have to keep the object they
        // got.
        switch (kind) {
            case 7:
                return new EtaCache();
            case 8:
                return new ChannelStatusCache();
            case 9:
                return new OrderCache();
            case 10:
                return new IndexHolder();
            case 11:
                return new RecentEntryCache();
            // Any kind other than 7 to 11, such as 4 or 13, yields a KeyedCache.
            default:
                return new KeyedCache();
        }
    }
}
