package uicontext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import proto.PayRequest;

/** What the payment screen gets from its UI context. */
public interface PaymentUiContext {
    Observable<Object> getEvents();

    /** The one payment in flight, kept across screens. */
    PendingPayment getPendingPayments();

    Object getCardSettings();

    Completable pay(PayRequest request);

    /** The order id, the payment's Completable and its subscription; all null when none runs. */
    final class PendingPayment {
        public Object first;
        public Object second;
        public Object third;
    }
}
