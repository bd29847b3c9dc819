package status;

import io.reactivex.rxjava3.core.Observable;

/** The source of the driver's statuses; store holds them (a CombinedStatusStore). */
public final class StatusSource implements app.driver.status.StatusSource {
    public final Object store;

    public StatusSource(Object store) {
        this.store = store;
    }

    /** The store's latest value, replayed on subscription, then each change. */
    @Override
    public final Observable updates() {
        return ((app.orders3.CombinedStatusStore) store).state;
    }
}
