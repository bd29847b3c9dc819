/*
 * Supplies a Maybe holding the cost type, total and currency as one triple, so a subscriber gets
 * the values captured at construction. Each call to get builds a new Maybe from the same fields,
 * and useCase and kind are only held.
 */
package costentries;

import api.payment.Currency;
import api.payment.Money;

import costtype.CostType;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;

import paymentusecase.PaymentUseCase;

import util.pair.Triple;

/** Asks for the entries of a cost to edit: its type, current total and currency. */
public final class CostEntriesCall implements Supplier<MaybeSource<Object>> {
    public final PaymentUseCase useCase;
    public final CostType costType;
    public final Money total;
    public final Currency currency;
    public final int kind;

    public CostEntriesCall(PaymentUseCase useCase, CostType costType, Money total, Currency currency, int kind) {
        this.useCase = useCase;
        this.costType = costType;
        this.total = total;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> get() {
        // Maybe.just emits exactly one triple and then completes, so this source is never empty.
        return Maybe.just(new Triple<>(costType, total, currency));
    }
}
