package payments;

import api.payment.Channel;

import app.driver.rx.DriverCacheObserver;
import app.payments.ConfigClient;
import app.payments.ValueMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

/**
 * Maps the channel of a created ZainCash payment to a Maybe from the client's cache lookup. Kind
 * 0 extracts the result's payment, any other kind its card; a null field completes empty.
 */
public final class ZainCashMaybeMapper implements Function {
    public final ConfigClient owner;
    public final int kind;

    public ZainCashMaybeMapper(ConfigClient owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Maybe request = ((DriverCacheObserver) owner.source).lookup((Channel) obj);
        return new MaybeMapOptional<>(request, new ValueMapper(kind == 0 ? 6 : 5));
    }
}
