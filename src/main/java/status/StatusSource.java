package status;

import io.reactivex.rxjava3.core.Observable;

/** The source of the driver's statuses; store holds them (a CombinedStatusStore). */
public final class StatusSource implements app.driver.status.StatusSource {
    public final Object store;

    public StatusSource(Object store) {
        this.store = store;
    }

    /**
     * The store's latest ladder, replayed on subscription, then each change, as the ladder page
     * lists it: its levels, none once the store is cleared.
     */
    @Override
    public final Observable updates() {
        return ((app.orders3.CombinedStatusStore) store).state.map(value -> new rides.SubscriptionList(
                ((java.util.Optional<?>) value).map(ladder -> (java.util.List) ((app.protobuf.schema.OrderResult) ladder).items)
                        .orElse(java.util.Collections.emptyList())));
    }
}
