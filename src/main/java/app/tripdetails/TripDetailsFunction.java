package app.tripdetails;

import api.payment.Payment;
import api.payment.PaymentStatus;
import java.util.function.Function;

/**
 * Kinds 0 to 2 pick a text widget of the trip details screen, as ActivityFieldGetter does; any
 * other kind tells whether a payment is paid.
 */
public final class TripDetailsFunction implements Function<Object, Object> {
    public final int kind;

    public TripDetailsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        if (kind <= 2) {
            return new ActivityFieldGetter(kind).apply(input);
        }
        return ((Payment) input).status == PaymentStatus.PAID;
    }
}
