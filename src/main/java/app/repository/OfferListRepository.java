package app.repository;

/**
 * Holds the offer stream: its cached offers and the subject of additions.
 */
public final class OfferListRepository implements repository.OrdersRepository.Source {
    public final Object stream;

    public OfferListRepository(Object stream) {
        this.stream = stream;
    }

    /** The stream's subject: an OrderStream's status changes, or an OfferStream's additions. */
    public final io.reactivex.rxjava3.subjects.PublishSubject subject() {
        return stream instanceof app.trips.data.OrderStream orders ? orders.updates
                : ((app.trips.data.OfferStream) stream).additions;
    }

    /** The orders of an OrderStream's bus. */
    @Override
    public final Object getStore() {
        return ((app.trips.data.OrderStream) stream).store;
    }

    @Override
    public final io.reactivex.rxjava3.core.Observable<Object> observeRunning() {
        return subject();
    }
}
