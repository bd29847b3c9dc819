package app.payments;

import api.payment.Channel;
import app.driver.rx.ZainCashSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

/** Looks a channel up in the ZainCash source; kind 0 keeps its payment and other kinds its card. */
public final class ZainCashMaybeMapper implements Function {

    public final int kind;
    public final ConfigClient owner;

    public ZainCashMaybeMapper(ConfigClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        return new MaybeMapOptional<>(((ZainCashSource) owner.source).lookup((Channel) obj), new ValueMapper(kind == 0 ? 17 : 18));
    }
}
