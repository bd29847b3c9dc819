/*
 * Supplier whose get builds an InstantOfferPresenter from the repository's cacheHolder and the
 * offer.
 */
package app.driver.orders;

import app.driver.booking.InstantOfferPresenter;
import app.screens2.DriverOrdersRepository;
import java.util.function.Supplier;
import ordertracking.OfferTracker;

/**
 * Builds the offer screen for the repository.
 */
public final class OfferOperation implements Supplier {
    public final DriverOrdersRepository repository;
    public final OfferTracker offer;
    public final int kind;

    public OfferOperation(DriverOrdersRepository repository, OfferTracker offer, int kind) {
        this.repository = repository;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // A new presenter on each call; the class caches nothing between calls.
        return new InstantOfferPresenter(repository.cacheHolder, offer);
    }
}
