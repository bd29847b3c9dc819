package appstate;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 0 takes the latest order in progress (the handler shows its state), kind 1 the latest location, kind 2 the latest app event. */
public final class AppStateConsumer implements Consumer<Object> {
    public final AppStateHandler handler;
    public final int kind;

    public AppStateConsumer(AppStateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                handler.onActiveOrder(value);
                break;
            case 1:
                handler.location = value;
                break;
            default:
                handler.lastEvent = value;
                break;
        }
    }
}
