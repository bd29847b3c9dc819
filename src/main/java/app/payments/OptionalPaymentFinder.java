/*
 * Function that looks for the first Money in an account's balances whose currency is the held
 * Currency, returning it in an Optional, or Optional.empty when none matches. Case 0 reads a
 * CachedAccount and filters its balances first, and any other index reads an AccountGroup's
 * balances as they are. andThen and compose delegate to the Function$_CC defaults.
 */
package app.payments;

import java.util.Optional;
import j$.util.function.Function$_CC;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import api.payment.Currency;
import api.payment.Money;

import app.chat.state.ChatFactory;
import app.time.DateFormatUtil;
import app.account.AccountGroup;
import app.account.CachedAccount;

public final class OptionalPaymentFinder implements Function {
    public final int caseIndex;

    public final Currency currency;

    public OptionalPaymentFinder(Currency currency, int caseIndex) {
        this.caseIndex = caseIndex;
        this.currency = currency;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        Currency currency = this.currency;
        switch (caseIndex) {
            case 0: {
                Optional optional;
                // Balances first pass through DateFormatUtil.filter with ChatFactory(10), so only
                // the entries kept there are compared; the first match returns at once, and later
                // entries in the same currency are never seen.
                for (Money money : (ArrayList<Money>) DateFormatUtil.filter(((CachedAccount) obj).balances, new ChatFactory(10))) {
                    // Currencies are compared with ==, so only the identical instance matches.
                    if (money.currency == currency) {
                        optional = Optional.of(money);
                        return optional;
                    }
                }
                optional = Optional.empty();
                return optional;
            }
            default: {
                Optional optional;
                // No filter is applied here; an empty list gives Optional.empty.
                for (Money money2 : (List<Money>) ((AccountGroup) obj).balances) {
                    if (money2.currency == currency) {
                        optional = Optional.of(money2);
                        return optional;
                    }
                }
                optional = Optional.empty();
                return optional;
            }
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
