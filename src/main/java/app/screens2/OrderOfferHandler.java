package app.screens2;

import java.util.function.Supplier;

import app.driver.booking.InstantOfferPresenter;
import ordertracking.OfferTracker;

/**
 * Builds the screen of an incoming offer. The kind is the caller's case number.
 */
public final class OrderOfferHandler implements Supplier<Object> {
    public final DriverOrdersRepository repository;
    public final OfferTracker offer;
    public final int kind;

    public OrderOfferHandler(DriverOrdersRepository repository, OfferTracker offer, int kind) {
        this.repository = repository;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new InstantOfferPresenter(repository.cacheHolder, offer);
    }
}
