/*
 * Message type with id 2056 that declares no fields of its own.
 */
package api.payment;

public final class StateUpdate extends BaseMessage {

    @Override
    public int getId() {
        return 2056;
    }
}
