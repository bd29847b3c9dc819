/*
 * Maps each event from the ETA streams to a Completable that acts on the shared EtaCache. Type 0
 * pairs an ETAWithChannel with BoundAction 14, type 1 pairs a Channel with BoundAction 15, and
 * every other type passes the items map to MapClearAction 1. The action runs only when the
 * returned Completable is subscribed.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.EtaCache;
import app.chat.state.MapClearAction;
import app.core.BoundAction;
import eta.ETAWithChannel;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import java.util.HashMap;

public final class RouteCompletableMapper implements Function {
    public final int type;
    public final EtaCache cache;

    public RouteCompletableMapper(EtaCache cache, int type) {
        this.type = type;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object value) {
        switch (type) {
            case 0:
                ETAWithChannel order = (ETAWithChannel)value;
                return new CompletableFromAction(new BoundAction(14, cache, order));
            case 1:
                Channel formId = (Channel)value;
                return new CompletableFromAction(new BoundAction(15, cache, formId));
            default:
                // The incoming value is ignored on this branch. Only the map reference is
                // captured.
                HashMap cacheMap = cache.items;

                return new CompletableFromAction(new MapClearAction(cacheMap, 1));
        }
    }
}
