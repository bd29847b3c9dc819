package orderfilters;

import io.reactivex.rxjava3.functions.Predicate;

import api.payment.Channel;

/** Lets through the events of one order (kind 3: payment status events, which are order ids). */
public final class OrderIdFilter implements Predicate<Object> {
    public final Channel orderId;
    public final int kind;

    public OrderIdFilter(Channel orderId, int kind) {
        this.orderId = orderId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        return orderId.equals(event);
    }
}
