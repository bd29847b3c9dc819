/*
 * Consumer with two roles picked by kind: kind 0 logs a route failure, and any other kind
 * publishes a route list to the order-details presenter under SHOW_ROUTE.
 */
package app.tripdetails;

import app.account.OrderDetailsPresenter;
import app.log.Logger;
import app.ui.events.OrderDetailsAction;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;

public final class RouteConsumer implements Consumer {
    public final int kind;
    public final OrderDetailsPresenter presenter;

    public RouteConsumer(OrderDetailsPresenter delegate, int type) {
        this.kind = type;
        this.presenter = delegate;
    }

    @Override
    public final void accept(Object input) {
        OrderDetailsPresenter dataSource = this.presenter;
        switch (this.kind) {
            case 0:
                Throwable e = (Throwable) input;
                // The presenter's dataSource field is cast to Logger, so it must be one whenever
                // kind is 0.
                Logger log = (Logger) dataSource.dataSource;
                log.i("Impossible to display the route", e);
                return;
            default:
                // Every non-zero kind assumes the input is a List; any other non-null type throws
                // ClassCastException.
                List next = (List) input;
                dataSource.putValue(OrderDetailsAction.SHOW_ROUTE, next);
        }
    }
}
