/*
 * Consumer that writes into FilteredStateStore's state. Kind 0 publishes a ResultFlag wrapped in
 * Optional.of, and other kinds ignore the item and publish Optional.empty to clear it.
 */
package app.orders3;

import app.protobuf.schema.ResultFlag;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class StateEmitter implements Consumer {

    public final int kind;
    public final FilteredStateStore owner;

    public StateEmitter(FilteredStateStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                FilteredStateStore store = owner;
                ResultFlag result = (ResultFlag) value;

                // Optional.of rejects null, so this relies on RxJava never delivering null items.
                store.state.onNext(Optional.of(result));
                break;
            }

            default: {
                FilteredStateStore store = owner;

                store.state.onNext(Optional.empty());
                break;
            }
        }
    }
}
