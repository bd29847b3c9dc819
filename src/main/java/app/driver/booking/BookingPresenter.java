package app.driver.booking;

import app.cache.CacheHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import ordertracking.OrderTracker;

/** Books one tracked order; pendingRequest is the booking request in flight, if any. */
public final class BookingPresenter {
    public final CacheHolder cacheHolder;

    public final OrderTracker order;

    public Disposable pendingRequest;

    public boolean loading;

    public BookingPresenter(CacheHolder cacheHolder, OrderTracker order) {
        this.cacheHolder = cacheHolder;
        this.order = order;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
