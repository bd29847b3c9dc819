package uicontext;

import app.protobuf.schema.ChannelsResult;

import channels.ChannelsLoad;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import proto.CardSettings;
import proto.PayRequest;

/** The payment screen's context over the session: its updates, and payments sent as its requests. */
public final class SessionPaymentContext implements PaymentUiContext {
    public final DriverSession session;
    public final PendingPayment pending = new PendingPayment();

    public SessionPaymentContext(DriverSession session) {
        this.session = session;
    }

    /** The server's update signals (message 145), which the screen takes as its signals. */
    @Override
    public Observable<Object> getEvents() {
        return ((Observable<Object>) session.updates).ofType(ChannelsLoad.class).cast(Object.class);
    }

    @Override
    public PendingPayment getPendingPayments() {
        return pending;
    }

    /** The card settings of the driver's region: its currency is the one of the session's profile (message 405). */
    @Override
    public Object getCardSettings() {
        CardSettings settings = new CardSettings();
        settings.currency = session.channelsResult == null ? null : ((ChannelsResult) session.channelsResult).currency;
        return settings;
    }

    /** Completes when the server answers the payment. */
    @Override
    public Completable pay(PayRequest request) {
        return session.request(request).ignoreElement();
    }
}
