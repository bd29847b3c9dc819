package controllers;

import kotlin.jvm.functions.Function0;

import order.RideOffer;

import pricing.PriceCalculator;

/** Kind 6: whether the offer's tariff is a fixed fare; an offer without a tariff is not. */
public final class ControllerPredicate implements Function0<Object> {
    public final int kind;
    public final RideOffer offer;
    public final Object owner;

    public ControllerPredicate(int kind, RideOffer offer, Object owner) {
        this.kind = kind;
        this.offer = offer;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return offer.getRideState() != null && PriceCalculator.isFixedPrice(offer.getRideState());
    }
}
