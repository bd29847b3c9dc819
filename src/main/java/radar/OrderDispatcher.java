package radar;

import java.util.function.Consumer;

/** Forwards each message of the realtime order topic to the cancelled subject of {@link OrderEvents}. */
public final class OrderDispatcher implements Consumer<Object> {
    public final OrderEvents target;
    public final int kind;

    public OrderDispatcher(OrderEvents target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        target.cancelled.onNext(event);
    }
}
