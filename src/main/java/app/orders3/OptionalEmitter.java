package app.orders3;

import app.protobuf.schema.OrderResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class OptionalEmitter implements Consumer {

    public final int kind;
    public final CombinedStatusStore owner;

    public OptionalEmitter(CombinedStatusStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 publishes the ladder (OrderResult) wrapped in Optional. Any other kind ignores the value
        // and publishes Optional.empty to clear the state.
        switch (kind) {
            case 0: {
                CombinedStatusStore store = owner;
                OrderResult event = (OrderResult) value;

                // Optional.of throws NullPointerException if the event is null.
                store.state.onNext(Optional.of(event));
                break;
            }

            default: {
                CombinedStatusStore store = owner;

                store.state.onNext(Optional.empty());
                break;
            }
        }
    }
}
