/*
 * Consumer that writes into StatusStore's state. Kind 0 publishes a DriverState wrapped in
 * Optional.of, and other kinds ignore the item and publish Optional.empty.
 */
package app.orders3;

import app.protobuf.schema.DriverState;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class StatusEmitter implements Consumer {

    public final int kind;
    public final StatusStore owner;

    public StatusEmitter(StatusStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                StatusStore store = owner;
                DriverState event = (DriverState) value;

                store.state.onNext(Optional.of(event));
                break;
            }

            default: {
                StatusStore store = owner;

                store.state.onNext(Optional.empty());
                break;
            }
        }
    }
}
