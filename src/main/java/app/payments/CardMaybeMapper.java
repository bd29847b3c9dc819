/*
 * An RxJava Function that turns a Channel into a Maybe holding one field of a card result. It
 * looks the channel up through the owner's source, cast to ScopedCacheObserver, and maps the hit
 * through a ValueMapper whose kind follows this mapper's kind.
 */
package app.payments;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import api.payment.Channel;

import app.driver.rx.ScopedCacheObserver;

public final class CardMaybeMapper implements Function {

    public final int kind;
    public final ConfigClient owner;

    public CardMaybeMapper(ConfigClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 uses ValueMapper 8, the payment field of the CardResult as an Amount; every other
        // kind uses 9, the card field. MaybeMapOptional completes empty when that Optional is
        // empty.
        switch (kind) {
            case 0:
                Channel channel = (Channel) obj;
                final Maybe request = ((ScopedCacheObserver) owner.source).lookup(channel);
                Function mapper = new ValueMapper(8);
                return new MaybeMapOptional<>(request, mapper);
            default:
                Channel channel1 = (Channel) obj;
                final Maybe request1 = ((ScopedCacheObserver) owner.source).lookup(channel1);
                Function mapper1 = new ValueMapper(9);
                return new MaybeMapOptional<>(request1, mapper1);
        }
    }
}
