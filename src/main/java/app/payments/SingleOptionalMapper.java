/*
 * Maps a Channel to a Maybe built from the deferred lookup on the owner's source.
 * SingleMapOptional applies a ValueMapper that reads one PaymentRecord field, emits it when
 * present and completes empty otherwise.
 */
package app.payments;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.SingleMapOptional;

import api.payment.Channel;

import app.driver.rx.DeferredLookupObserver;

public final class SingleOptionalMapper implements Function {

    public final int kind;
    public final ConfigClient owner;

    public SingleOptionalMapper(ConfigClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 selects ValueMapper 10, the record's token; any other kind selects 11, its label.
        // The owner's source must be a DeferredLookupObserver, or the cast throws.
        switch (kind) {
            case 0:
                Channel channel = (Channel) obj;
                final Single request = ((DeferredLookupObserver) owner.source).lookupDeferred(channel);
                Function mapper = new ValueMapper(10);
                return new SingleMapOptional<>(request, mapper);
            default:
                Channel channel1 = (Channel) obj;
                final Single request1 = ((DeferredLookupObserver) owner.source).lookupDeferred(channel1);
                Function mapper1 = new ValueMapper(11);
                return new SingleMapOptional<>(request1, mapper1);
        }
    }
}
