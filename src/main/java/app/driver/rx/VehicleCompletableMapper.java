/*
 * Maps each event from the status streams to a Completable that acts on the shared
 * ChannelStatusCache. Type 0 pairs a ChannelsStatus with BoundAction 16, type 1 pairs a Channel
 * with BoundAction 17, and every other type passes the items map to MapClearAction 2.
 * ScopedCacheObserver uses all three types, one per stream.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.ChannelStatusCache;
import app.chat.state.MapClearAction;
import app.core.BoundAction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import status.ChannelsStatus;

import java.util.HashMap;

public final class VehicleCompletableMapper implements Function {
    public final int type;
    public final ChannelStatusCache cache;

    public VehicleCompletableMapper(ChannelStatusCache cache, int type) {
        this.type = type;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object value) {
        switch (type) {
            case 0:
                ChannelsStatus state = (ChannelsStatus)value;
                return new CompletableFromAction(new BoundAction(16, cache, state));
            case 1:
                Channel formId = (Channel)value;
                return new CompletableFromAction(new BoundAction(17, cache, formId));
            default:
                // The event value, such as a root activity event, is ignored here. Only the map is
                // captured for the action.
                HashMap cacheMap = cache.items;

                return new CompletableFromAction(new MapClearAction(cacheMap, 2));
        }
    }
}
