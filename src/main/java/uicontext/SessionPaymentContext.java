package uicontext;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import proto.CardSettings;
import proto.PayRequest;

/** The payment screen's context over the session: its updates, and payments sent as its requests. */
public final class SessionPaymentContext implements PaymentUiContext {
    public final DriverSession session;
    public final PendingPayment pending = new PendingPayment();
    public CardSettings cardSettings;

    public SessionPaymentContext(DriverSession session) {
        this.session = session;
    }

    @Override
    public Observable<Object> getEvents() {
        return (Observable<Object>) session.updates;
    }

    @Override
    public PendingPayment getPendingPayments() {
        return pending;
    }

    @Override
    public Object getCardSettings() {
        return cardSettings;
    }

    /** Completes when the server answers the payment. */
    @Override
    public Completable pay(PayRequest request) {
        return session.request(request).ignoreElement();
    }
}
