package navigation;

import io.reactivex.rxjava3.core.Completable;

/** Opens screens on top of a screen. */
public interface ScreenNavigator {
    /** Opens the page that task builds; callback gets its result. Runs on subscription. */
    Completable open(Object from, Object task, Object callback);

    Completable openChannels(Object from);
}
