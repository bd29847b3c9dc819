package app.bus;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A source of server events. Users cast it to the concrete bus they need (a socket bus, an API
 * client or a session handler).
 */
public interface EventBus {
    /**
     * Hands each status event the bus delivers (a list of items, as the side menu and the ladder
     * read it) to onNext until the result is disposed. A bus that delivers none never calls it.
     */
    default Disposable subscribe(Consumer onNext) {
        return Disposable.empty();
    }
}
