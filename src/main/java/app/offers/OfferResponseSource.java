package app.offers;

import io.reactivex.rxjava3.core.Maybe;

/** Gives the offer that an instant-offer screen answers. */
public interface OfferResponseSource {
    Maybe fetch();

    Maybe responses();
}
