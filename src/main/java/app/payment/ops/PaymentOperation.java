package app.payment.ops;

import app.cache.CacheHolder;
import app.model.AccountInfo;
import app.wallet.CardInfo;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * The per-item step of a payment batch: each item pays (or confirms) itself with the batch's card,
 * amount and reference; kind tells the item which action the batch runs.
 */
public final class PaymentOperation implements Function<Object, CompletableSource> {
    public final CacheHolder cacheHolder;
    public final CardInfo cardInfo;
    public final AccountInfo accountInfo;
    public final String reference;
    public final int kind;

    public PaymentOperation(CacheHolder cacheHolder, CardInfo cardInfo, AccountInfo accountInfo, String reference, int kind) {
        this.cacheHolder = cacheHolder;
        this.cardInfo = cardInfo;
        this.accountInfo = accountInfo;
        this.reference = reference;
        this.kind = kind;
    }

    /** An item that is not an Item throws ClassCastException, which fails the batch. */
    @Override
    public CompletableSource apply(Object item) {
        return ((Item) item).pay(this);
    }

    /** A payment batch item. */
    public interface Item {
        CompletableSource pay(PaymentOperation operation);
    }
}
