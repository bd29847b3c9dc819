package app.driver.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import relay.EventHandler;

/**
 * Hands each item to the handler when subscribed; kind tells the handler which stream the item
 * came from (0 events, 1 changes, 2 session events).
 */
public final class RelayHandler implements Function {
    public final EventHandler handler;
    public final int kind;

    public RelayHandler(EventHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return Completable.fromAction(() -> handler.handle(kind, value));
    }
}
