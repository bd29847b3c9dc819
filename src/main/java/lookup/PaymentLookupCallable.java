package lookup;

import com.bumptech.glide.h_2;

import driver.session.DriverSession;

import io.reactivex.rxjava3.functions.Supplier;

import session.SessionProvider;

import request.PaymentDetails;

/**
 * Loads the payment channels for a top-up: the first session of the credit interactor's session
 * source, read for the channels it holds; a session without channels completes empty.
 */
public final class PaymentLookupCallable implements Supplier {
    public final int kind;
    public final h_2 interactor;
    public final PaymentDetails details;

    public PaymentLookupCallable(int kind, h_2 interactor, PaymentDetails details) {
        this.kind = kind;
        this.interactor = interactor;
        this.details = details;
    }

    @Override
    public Object get() {
        return ((SessionProvider) interactor.b).sessions().firstElement()
                .filter(session -> ((DriverSession) session).channelsResult != null)
                .map(session -> ((DriverSession) session).channelsResult);
    }
}
