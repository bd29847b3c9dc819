package flowfilters;

import io.reactivex.rxjava3.functions.Predicate;

import ordertracking.OrderTracker;

/** Lets through the flow's own tracker (kind 6: price events, which are order trackers). */
public final class OrderFlowFilter implements Predicate<Object> {
    public final OrderTracker flow;
    public final int kind;

    public OrderFlowFilter(OrderTracker flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        return event == flow;
    }
}
