package trip;

import api.payment.Channel;

import app.protobuf.schema.DriverUpdate;
import app.util.Balance;

import io.reactivex.rxjava3.functions.Action;

import offers.OfferService;

/**
 * Hands one server update to its receiver: 0 a changed trip's channel to a TripController, 3 a
 * driver update and 4 a balance to an OfferService.
 */
public final class TripAction implements Action {
    public final int kind;
    public final Object owner;
    public final Object value;

    public TripAction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((TripController) owner).onTripUpdate((Channel) value);
                return;
            case 3:
                ((OfferService) owner).update((DriverUpdate) value);
                return;
            default:
                ((OfferService) owner).updateBalance((Balance) value);
        }
    }
}
