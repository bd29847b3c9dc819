package steps;

import app.credit.CreditCardsPresenter;
import app.screens2.DriverOrdersRepository;
import app.wallet.topup.TopUpPresenter;

import java.util.function.Supplier;

import request.PaymentDetails;

/**
 * Builds the screen of one step of a credit flow: kind 24 the Fawry account lookup, kind 25 the
 * top-up screen for the payment details, kind 26 the cards screen.
 */
public final class StepAction implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository repository;
    public final Object value;

    public StepAction(int kind, DriverOrdersRepository repository, Object value) {
        this.kind = kind;
        this.repository = repository;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 25:
                return new TopUpPresenter(repository.cacheHolder, (PaymentDetails) value);
            case 24:
                // The driver's Fawry account, looked up before the amount.
                return new lookup.AccountLookupPresenter(repository.cacheHolder, (api.payment.Channel) value,
                        model.PaymentChannel.BY_FAWRY);
            case 26:
                return new CreditCardsPresenter(repository.cacheHolder,
                        java.util.Collections.singletonList(((cards.CardInfo) value).source.channel));
            default:
                throw new IllegalStateException("No screen for step kind " + kind);
        }
    }
}
