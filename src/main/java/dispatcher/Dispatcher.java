package dispatcher;

import api.payment.Channel;

import io.reactivex.rxjava3.functions.Action;

import trip.TripController;

/** Hands a payment event of a channel to the trip controller when run. */
public final class Dispatcher implements Action {
    public final TripController owner;
    public final Channel channel;
    public final Object payload;
    public final int kind;

    public Dispatcher(TripController owner, Channel channel, Object payload, int kind) {
        this.owner = owner;
        this.channel = channel;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.onPayment(channel, payload);
    }
}
