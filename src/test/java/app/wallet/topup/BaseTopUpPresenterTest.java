/*
 * Tests the amount entry of BaseTopUpPresenter through AmountScreen, a subclass that fixes the
 * currency to EUR and the payment method. AmountScreen records every view action in order and the
 * amount each submit reaches. Tests push AMOUNT_CHANGED and SUBMIT events through handleEvent and
 * read the newest payload of a view event with last(). An entered Double in whole euros becomes
 * cents, and a submit below the minimum or above the maximum shows an error instead of reaching
 * submitTopUp. The last test checks the fee sum of a card top-up on its own.
 */
package app.wallet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.payment.Currency;
import api.payment.FeeValue;
import api.payment.Money;
import api.payment.TransactionalFee;
import app.cache.CacheHolder;
import convert.AddressFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import model.Amount;
import model.PaymentMethod;
import org.junit.Test;
import walletactions.AmountAction;
import walletactions.AmountActionType;
import walletui.AmountViewEvent;

/**
 * The amount entry of a top-up. TopUpPresenter, the screen that extends BaseTopUpPresenter, can't
 * be built here (its component graph doesn't yet give its parts), so a minimal subclass supplies
 * the currency, the method and the submit.
 */
public class BaseTopUpPresenterTest {
    /** The amount screen with what its subclass supplies: a currency, a method and the submit. */
    static final class AmountScreen extends BaseTopUpPresenter {
        final PaymentMethod method;
        final List<Money> submitted = new ArrayList<>();
        /**
         * A list rather than a map, so the whole history stays in order and last() can take the
         * newest entry.
         */
        final List<Map.Entry<Object, Object>> shown = new ArrayList<>();

        AmountScreen(PaymentMethod method) {
            super(new CacheHolder());
            this.method = method;
            // Subscribed in the constructor so events emitted by onStart are caught too.
            viewActions.subscribe(shown::add);
        }

        @Override public model.Currency getCurrency() { return new model.Currency("EUR"); }
        @Override public PaymentMethod getPaymentMethod() { return method; }
        @Override public void onAmountChanged() { }
        @Override public void onContinue() { }
        /**
         * Records the presenter's amount at the moment of submit, so the list shows exactly which
         * values got through.
         */
        @Override public void submitTopUp() { submitted.add(amount); }

        /**
         * Returns the newest payload for action, matched by identity, or null if it was never
         * emitted.
         */
        Object last(Object action) {
            Object value = null;
            for (Map.Entry<Object, Object> e : shown) if (e.getKey() == action) value = e.getValue();
            return value;
        }

        /**
         * A null value stands for a cleared field.
         */
        void enter(Double value) { handleEvent(new AmountAction(AmountActionType.AMOUNT_CHANGED, value)); }
        void submit() { handleEvent(new AmountAction(AmountActionType.SUBMIT, null)); }
    }

    private static Money eur(long cents) {
        // Cents go through an Amount in the wallet's Currency type, giving a Money of the kind the
        // presenter's limits hold.
        return AddressFormatter.toMoney(new Amount(cents, new app.wallet.Currency("EUR")));
    }

    @Test
    public void enteredAmountIsCheckedAgainstTheLimitsBeforeSubmit() {
        AmountScreen screen = new AmountScreen(PaymentMethod.BY_PIX);
        screen.onStart();
        // The model currency EUR from getCurrency reaches the view as api Currency.EUR.
        assertEquals(Currency.EUR, screen.last(AmountViewEvent.SET_CURRENCY));
        // 1000 and 10000 cents are 10.00 and 100.00 EUR, set after onStart.
        screen.minimumAmount = eur(1000);
        screen.maximumAmount = eur(10000);

        // 12.34 becomes 1234 cents, inside the range, so continue is enabled.
        screen.enter(12.34);
        assertEquals(true, screen.last(AmountViewEvent.ENABLE_CONTINUE));
        screen.submit();
        assertEquals(List.of(new Money(1234L, Currency.EUR)), screen.submitted);

        screen.enter(9.99);
        screen.submit();
        // 999 cents is below 1000, so the error carries the minimum and nothing is submitted.
        assertEquals(eur(1000), screen.last(AmountViewEvent.SHOW_ERROR_MINIMAL_VALUE));
        screen.enter(100.01);
        screen.submit();
        // 10001 cents is above 10000, so the error carries the maximum.
        assertEquals(eur(10000), screen.last(AmountViewEvent.SHOW_ERROR_TOP_UP_LIMIT));
        // Both bounds are inclusive.
        screen.enter(10.0);
        screen.submit();
        screen.enter(100.0);
        screen.submit();
        // Only the three in-range amounts were submitted, the bounds 1000 and 10000 among them.
        assertEquals(List.of(eur(1234), eur(1000), eur(10000)), screen.submitted);
    }

    @Test
    public void continueNeedsAPositiveAmountAndForCardsACard() {
        AmountScreen card = new AmountScreen(PaymentMethod.BY_CARD);
        card.enter(5.0);
        // Without cardInfo a card top-up can't continue, even with a positive amount.
        assertEquals(false, card.last(AmountViewEvent.ENABLE_CONTINUE));
        card.cardInfo = new cards.CardInfo(new cards.CardInfo.Source(null, null), new cards.CardInfo.Card(false), "t");
        card.enter(5.0);
        assertEquals(true, card.last(AmountViewEvent.ENABLE_CONTINUE));
        card.enter(0.0);
        // Zero is not positive, so continue is disabled again.
        assertEquals(false, card.last(AmountViewEvent.ENABLE_CONTINUE));
        // A cleared amount disables continue and submit does nothing.
        card.enter(null);
        assertNull(card.amount);
        assertEquals(false, card.last(AmountViewEvent.ENABLE_CONTINUE));
        card.submit();
        assertTrue(card.submitted.isEmpty());
    }

    @Test
    public void feeOfACardTopUpSumsTheSourceFees() {
        // The cast on the second null picks the constructor whose second parameter takes a
        // PaymentService.
        com.bumptech.glide.h_2 builder = new com.bumptech.glide.h_2(null, (app.payments.PaymentService) null, null, null, null, null, null, null, null);
        Money amount = new Money(10000L, Currency.EUR);
        TransactionalFee fees = new TransactionalFee();
        fees.fees = new ArrayList<>();
        for (long fixed : new long[] {30, 20}) {
            FeeValue fee = new FeeValue();
            fee.amount = fixed;
            fees.fees.add(fee);
        }
        cards.CardInfo withFee = new cards.CardInfo(new cards.CardInfo.Source(null, fees), new cards.CardInfo.Card(false), "t");
        // Expects 50, the sum of the fixed amounts 30 and 20 set above, in the amount's currency;
        // with no card the result is empty.
        assertEquals(Optional.of(new Money(50L, Currency.EUR)), builder.i(amount, withFee, null).blockingFirst());
        assertEquals(Optional.empty(), builder.i(amount, null, null).blockingFirst());
    }
}
