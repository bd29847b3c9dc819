/*
 * Maps an item to a Completable that runs a TripAction on the owner when subscribed. The owner
 * must be an OfferService.
 */
package app.orders3;

import app.protobuf.schema.DriverUpdate;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import offers.OfferService;

import radar.OfferSource;

import trip.TripAction;

public final class CompletableOfferMapper implements Function {

    public final int kind;
    public final OfferSource owner;

    public CompletableOfferMapper(OfferSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 takes a DriverUpdate and builds TripAction 3, and other kinds take a Balance and
        // build TripAction 4. Either cast throws if the owner or the item has another type.
        switch (kind) {
            case 0:
                return new CompletableFromAction(new TripAction(3, (OfferService) owner, (DriverUpdate) value));

            default:
                return new CompletableFromAction(new TripAction(4, (OfferService) owner, (app.util.Balance) value));
        }
    }
}
