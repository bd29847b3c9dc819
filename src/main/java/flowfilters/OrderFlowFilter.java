package flowfilters;

import io.reactivex.rxjava3.functions.Predicate;

import orderflow.OrderFlow;

/** Lets through the events of the flow's order (kind 6: price events, which are order ids). */
public final class OrderFlowFilter implements Predicate<Object> {
    public final OrderFlow flow;
    public final int kind;

    public OrderFlowFilter(OrderFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        return flow.order().id.equals(event);
    }
}
