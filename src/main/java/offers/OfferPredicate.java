package offers;

import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ScheduleMode;

import kotlin.jvm.functions.Function0;

import order.RideOffer;

/**
 * Kind 23: whether the offer bubble shows the route. As with the price beside it, a missing ride
 * state or schedule mode counts as ALWAYS.
 */
public final class OfferPredicate implements Function0<Boolean> {
    public final RideOffer offer;
    public final int kind;

    public OfferPredicate(RideOffer offer, int kind) {
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        BatchConfig state = offer.getRideState();
        ScheduleMode mode = state != null ? state.scheduleMode : null;
        return mode == null || mode == ScheduleMode.ALWAYS;
    }
}
