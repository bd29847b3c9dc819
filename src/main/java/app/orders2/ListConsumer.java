/*
 * Rx consumer whose kind picks one of two steps of TransactionsPresenter.loadTransactions. Kind 0
 * receives the mapped page of orders, adds each OrderTracker to the presenter's CacheHolder and
 * publishes the grouped orders. Any other kind receives the final Long and stores it as the
 * presenter's generation, which later load-more events page back from.
 */
package app.orders2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import cache.CacheHolder;

import app.ui.events.OrdersAction;

import ordertracking.OrderTracker;

public final class ListConsumer implements Consumer {
    public final int kind;
    public final TransactionsPresenter presenter;

    public ListConsumer(TransactionsPresenter transactionsPresenter, int kind) {
        this.kind = kind;
        this.presenter = transactionsPresenter;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        TransactionsPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                List list = (List) object;
                presenter.getClass();
                Iterator it = list.iterator();
                Object obj = presenter.transactions;
                while (it.hasNext()) {
                    ((CacheHolder) obj).add((OrderTracker) it.next());
                }
                // One publish per page, after every order in it has been added.
                presenter.publish(OrdersAction.SHOW_JOBS, (TreeMap) ((CacheHolder) obj).groups);
                return;
            default:
                Long l = (Long) object;
                presenter.getClass();
                presenter.generation = l;
                return;
        }
    }
}
