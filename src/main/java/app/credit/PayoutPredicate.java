/*
 * Tests a Channel against the presenter's offer cache (mode 0) or price cache (any other mode). It
 * looks the channel up, maps any hit through a ValueMapper and blocks for the Boolean result.
 * TopUpFlowMapper runs PayoutLookupFunction only when this returns false, and that function fills
 * the same caches.
 */
package app.credit;

import cache.OfferCache;
import cache.PriceCache;

import app.payments.ValueMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import api.payment.Channel;

public final class PayoutPredicate implements Predicate {

    public final int mode;
    public final CreditPresenter presenter;

    public PayoutPredicate(CreditPresenter creditPresenter, int mode) {
        this.mode = mode;
        this.presenter = creditPresenter;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        Channel channel = (Channel) obj;
        switch (this.mode) {
            case 0: {
                Maybe cached = ((OfferCache) this.presenter.offerMapper.cache).cacheLookup(channel);
                // blockingGet waits on the calling thread; a cache miss completes empty, and
                // defaultIfEmpty turns that into false rather than null.
                return (Boolean) new MaybeMap<>(cached, new ValueMapper(7)).defaultIfEmpty(Boolean.FALSE).blockingGet();
            }
            default: {
                Maybe cached = ((PriceCache) this.presenter.priceMapper.cache).cacheLookup(channel);
                // Same as mode 0, but it reads the price cache and uses a different ValueMapper.
                return (Boolean) new MaybeMap<>(cached, new ValueMapper(4)).defaultIfEmpty(Boolean.FALSE).blockingGet();
            }
        }
    }
}
