package session;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Turns the recent-orders reply, a collection of order trackers, into a list; null gives none. */
public final class TransactionsMapper implements Function<Object, SingleSource<List<Object>>> {
    public final DriverSession session;
    public final int kind;

    public TransactionsMapper(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<Object>> apply(Object reply) {
        List<Object> list = new ArrayList<>();
        if (reply != null) {
            list.addAll((Collection<?>) reply);
        }
        return Single.just(list);
    }
}
