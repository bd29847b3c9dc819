package events;

import model.PaymentEvent;

/** A payment event with the key of the payment it concerns. */
public final class EventDetails extends PaymentEvent {
    public final String key;

    public EventDetails(String key) {
        this.key = key;
    }
}
