package app.credit;

import api.payment.Money;
import app.amount.AmountViewEvent;
import app.cards.CardInfo;
import app.logging.Logger;
import app.payments.PaymentEvent;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.HashMap;
import java.util.List;

/**
 * Top-up amount screen state: the chosen card, the payment methods and the pending payment.
 * View events are published on events, and the last value of each is kept in state.
 */
public final class CreditTopUpPresenter {
    public final Logger logger = Logger.forClass(CreditTopUpPresenter.class);
    public final Object session;
    public final HashMap state = new HashMap();
    public final PublishSubject events = PublishSubject.create();
    public Object paymentReference;
    public List paymentMethods;
    public CardInfo card;
    public String cardLabel;
    public Money credit;
    public boolean topUpReady;

    public CreditTopUpPresenter(Object session) {
        this.session = session;
    }

    public final Object session() {
        return session;
    }

    public final void setState(AmountViewEvent event, Object value) {
        state.put(event, value);
        events.onNext(event);
    }

    public final void post(AmountViewEvent event) {
        events.onNext(event);
    }

    public final void updateCredit(Money credit) {
        this.credit = credit;
        updateTopUpState();
    }

    /** A top-up can go ahead once a card is chosen and the credit is known. */
    public final void updateTopUpState() {
        topUpReady = card != null && credit != null;
    }

    /** Publishes every kept state again, so a new view shows the current values. */
    public final void refresh() {
        for (Object event : state.keySet()) {
            events.onNext(event);
        }
    }

    /** A finished payment ends the progress and drops the reference it was tracked by. */
    public static void onPaymentEvent(CreditTopUpPresenter presenter, PaymentEvent event) {
        presenter.setState(AmountViewEvent.SHOW_PROGRESS, Boolean.FALSE);
        presenter.paymentReference = null;
        presenter.refresh();
    }
}
