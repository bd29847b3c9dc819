package navigation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/** Opens screens on top of a screen. */
public interface ScreenNavigator {
    /** Opens the page that task builds; callback gets its result. Runs on subscription. */
    Completable open(Object from, Object task, Object callback);

    Completable openChannels(Object from);

    /** The running orders of the driver, for the screen from; empty when there are none. */
    Maybe<Object> fetchOrders(Object from);
}
