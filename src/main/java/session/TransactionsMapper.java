package session;

import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.RecentOrdersResult;
import app.trips.data.TripEventBus;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import ordertracking.OrderTracker;

/**
 * Turns the recent-orders reply (RecentOrdersResult) into a Page: one order tracker for each of its
 * orders, on the clock of the session's order bus, and the reply's generation.
 */
public final class TransactionsMapper implements Function<Object, SingleSource<List<Object>>> {
    public final DriverSession session;
    public final int kind;

    public TransactionsMapper(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<Object>> apply(Object reply) {
        RecentOrdersResult result = (RecentOrdersResult) reply;
        TripEventBus orders = (TripEventBus) ((app.offers.OfferListSource) session.serviceHandler.get()).state.provider;
        Page page = new Page(result.generation);
        for (OrderEnvelope order : result.orders) {
            page.add(new OrderTracker(orders.syncHandler.source, order));
        }
        return Single.just(page);
    }

    /** The orders of one generation; the generation is null when no older one is left. */
    public static final class Page extends ArrayList<Object> {
        public final Long generation;

        public Page(Long generation) {
            this.generation = generation;
        }
    }
}
