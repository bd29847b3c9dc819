/*
 * Maps a Channel to a Maybe holding one field of a cached PaymentResult. The owner's source, cast
 * to DriverCacheObserver, does the lookup, and a ValueMapper picks the field.
 */
package app.payments;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import api.payment.Channel;

import app.driver.rx.DriverCacheObserver;

public final class PaymentMaybeMapper implements Function {

    public final int kind;
    public final ConfigClient owner;

    public PaymentMaybeMapper(ConfigClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 uses ValueMapper 6, the payment field as an Amount; any other kind uses 5, the
        // card field as a Card. In both cases a null field makes the result complete empty.
        switch (kind) {
            case 0:
                Channel channel = (Channel) obj;
                final Maybe request = ((DriverCacheObserver) owner.source).lookup(channel);
                Function mapper = new ValueMapper(6);
                return new MaybeMapOptional<>(request, mapper);
            default:
                Channel channel2 = (Channel) obj;
                final Maybe request2 = ((DriverCacheObserver) owner.source).lookup(channel2);
                Function mapper2 = new ValueMapper(5);
                return new MaybeMapOptional<>(request2, mapper2);
        }
    }
}
