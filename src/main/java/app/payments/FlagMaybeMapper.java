/*
 * Maps a Channel to a Maybe holding one field of a Receipt. findFirst on the owner's source, cast
 * to SubscriptionBinder, supplies the Receipt, and MaybeMapOptional emits the field only when it
 * is present.
 */
package app.payments;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import api.payment.Channel;

import app.driver.rx.SubscriptionBinder;

public final class FlagMaybeMapper implements Function {

    public final int kind;
    public final ConfigClient owner;

    public FlagMaybeMapper(ConfigClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 maps through ValueMapper 13, the receipt token; any other kind maps through 12,
        // the receipt label. A null field ends the Maybe empty instead of emitting null.
        switch (kind) {
            case 0:
                final Maybe request = ((SubscriptionBinder) owner.source).findFirst(((Channel) obj));
                Function mapper = new ValueMapper(13);
                return new MaybeMapOptional<>(request, mapper);
            default:
                final Maybe request1 = ((SubscriptionBinder) owner.source).findFirst(((Channel) obj));
                Function mapper1 = new ValueMapper(12);
                return new MaybeMapOptional<>(request1, mapper1);
        }
    }
}
