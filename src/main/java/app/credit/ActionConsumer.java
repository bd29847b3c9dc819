/*
 * Routes values from reactive streams into a CreditTopUpPresenter. One consumer class serves
 * several subscriptions, and the index fixed at construction picks which handler accept runs. The
 * handlers store or clear the payment reference, forward payment events, report failures, set the
 * currency from the session's channels result, update the credit, track the payment-method list,
 * or show a chosen card. Each index expects its own payload type, so an index paired with the
 * wrong stream fails on the cast inside accept.
 */
package app.credit;

import app.protobuf.schema.ChannelsResult;

import app.amount.AmountViewEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.List;

import app.address.AddressFormatter;

import api.payment.Money;

import app.payments.PaymentEvent;

import app.logging.LogLevel;

import driver.session.DriverSession;

import channels.ChannelsLoad;

import app.cards.CardInfo;

import app.paymentmethods.PaymentMethodsResult;

public final class ActionConsumer implements Consumer {
    /**
     * Indexes 0 to 8 each have their own case in accept; any other value falls to the default
     * case, which expects a Boolean.
     */
    public final int index;
    public final CreditTopUpPresenter presenter;

    public ActionConsumer(CreditTopUpPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        LogLevel logLevel = LogLevel.ERROR;
        AmountViewEvent amountViewEvent = AmountViewEvent.SHOW_ERROR_REJECTED;
        AmountViewEvent amountViewEvent2 = AmountViewEvent.SHOW_PROGRESS;
        CreditTopUpPresenter target = this.presenter;
        switch (this.index) {
            case 0:
                PaymentEvent paymentEvent = (PaymentEvent) obj;
                target.paymentReference = paymentEvent.reference;
                return;
            case 1:
                CreditTopUpPresenter.onPaymentEvent(target, (PaymentEvent) obj);
                return;
            case 2:
                // This case and case 5 are identical: they stop the progress state, post the
                // rejected error event, and log the throwable with its message.
                Throwable th2 = (Throwable) obj;
                target.setState(amountViewEvent2, Boolean.FALSE);
                target.post(amountViewEvent);
                target.logger.log(logLevel, th2, "Error on top up driver credit: {}", th2.getMessage());
                return;
            case 3:
                ChannelsLoad channelsLoad = (ChannelsLoad) obj;
                // The currency comes from the channels result already held by the driver session,
                // not from the emitted value.
                target.setState(AmountViewEvent.SET_CURRENCY, ((ChannelsResult) ((DriverSession) target.session()).channelsResult).currency);
                return;
            case 4:
                CreditTopUpPresenter.onPaymentEvent(target, (PaymentEvent) obj);
                return;
            case 5:
                Throwable th3 = (Throwable) obj;
                target.setState(amountViewEvent2, Boolean.FALSE);
                target.post(amountViewEvent);
                target.logger.log(logLevel, th3, "Error on top up driver credit: {}", th3.getMessage());
                return;
            case 6:
                // An empty Optional passes null to updateCredit.
                target.updateCredit((Money) ((Optional) obj).orElse(null));
                return;
            case 7:
                Optional optional = (Optional) obj;
                if (optional.isPresent()) {
                    List items = ((PaymentMethodsResult) optional.get()).getItems();
                    List list = target.paymentMethods;
                    // A refresh happens only when an earlier list exists and differs from the new
                    // one; the first list, arriving while the field is null, is just stored.
                    if (list != null && !list.equals(items)) {
                        target.refresh();
                    }
                    target.paymentMethods = items;
                    return;
                }
                if (target.paymentMethods != null) {
                    // An empty result empties the stored list in place rather than nulling it, so
                    // a later non-empty list compares as different and triggers a refresh.
                    target.paymentMethods.clear();
                }
                return;
            case 8:
                target.card = (CardInfo) obj;
                // cardLabel is set before updateTopUpState and the SHOW_CARD state run.
                target.cardLabel = AddressFormatter.format(target.card.details.number);
                target.updateTopUpState();
                target.setState(AmountViewEvent.SHOW_CARD, target.card);
                return;
            default:
                // A true value leaves the reference in place; only false clears it.
                if (!((Boolean) obj).booleanValue()) {
                    target.paymentReference = null;
                    return;
                }
                return;
        }
    }
}
