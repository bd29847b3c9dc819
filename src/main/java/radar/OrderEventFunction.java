/*
 * Handler that OrderEvents registers on the bus: it casts each message to the type that kind
 * expects and pushes it to one subject of target.
 */
package radar;

import app.protobuf.schema.OrderCompleted;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderUpdated;

import java.util.function.Function;

/**
 * Forwards order-related messages to the matching subject of {@link OrderEvents}.
 */
public final class OrderEventFunction implements Function<Object, Object> {
    public final OrderEvents target;
    public final int kind;

    public OrderEventFunction(OrderEvents target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object raw) {
        // Kind 0 feeds created, 1 feeds updated, and any other value feeds completed. A message of
        // another type than the kind expects throws ClassCastException, and cancelled is never fed
        // from here.
        switch (kind) {
            case 0: {
                OrderEnvelope event = (OrderEnvelope) raw;
                target.created.onNext(event);
                // Every branch returns true; no message is reported as rejected.
                return true;
            }
            case 1: {
                OrderUpdated event = (OrderUpdated) raw;
                target.updated.onNext(event);
                return true;
            }

            default: {
                OrderCompleted event = (OrderCompleted) raw;
                target.completed.onNext(event);
                return true;
            }
        }
    }
}
