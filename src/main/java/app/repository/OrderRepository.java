package app.repository;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stores the driver's orders; offer events are written into it.
 */
public interface OrderRepository {
    /** Stores an offer that arrived from the server. */
    Completable addOffer(Object offer);

    /** Stores the server's later word on an offer. */
    Completable applyResponse(Object response);
}
