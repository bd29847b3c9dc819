package interactors;

import app.protobuf.schema.OrderStatus;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import ordertracking.OrderTracker;

/**
 * The on-the-way screen's order functions. As filters, kind 28 passes ARRIVED orders and kind 29
 * TRANSFERRING ones. As maps, kind 21 hands a location update on, kind 22 wraps the current
 * location in an Optional and kind 23 turns a failed lookup into an empty Optional.
 */
public final class OrderFunctions implements Function, Predicate {
    public final int kind;

    public OrderFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        OrderStatus status = ((OrderTracker) value).getStatus();
        return status == (kind == 28 ? OrderStatus.ARRIVED : OrderStatus.TRANSFERRING);
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 22:
                return Optional.ofNullable(value);
            case 23:
                return Optional.empty();
            default:
                return value;
        }
    }
}
