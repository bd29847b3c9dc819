/*
 * Maps each event from the order streams to a Completable that acts on the shared OrderCache. Type
 * 0 pairs an OrderInfo with BoundAction 18, type 1 pairs a Channel with BoundAction 19, and every
 * other type passes the cache's items map to MapClearAction 3. CompletableFromAction runs its
 * action when subscribed, which the flat-map operator does once for each event.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.MapClearAction;
import app.chat.state.OrderCache;
import app.core.BoundAction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import model.OrderInfo;

import java.util.HashMap;

public final class OrderCompletableMapper implements Function {
    public final int type;
    public final OrderCache cache;

    public OrderCompletableMapper(OrderCache cache, int type) {
        this.type = type;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object value) {
        switch (type) {
            case 0:
                OrderInfo order = (OrderInfo)value;
                return new CompletableFromAction(new BoundAction(18, cache, order));
            case 1:
                Channel formId = (Channel)value;
                return new CompletableFromAction(new BoundAction(19, cache, formId));
            default:
                // The event value is ignored on this branch. Only the current items map is
                // captured for the action.
                HashMap cacheMap = cache.items;

                return new CompletableFromAction(new MapClearAction(cacheMap, 3));
        }
    }
}
