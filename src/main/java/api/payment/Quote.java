/*
 * Message type with id 2029 that declares no fields of its own.
 */
package api.payment;

public final class Quote extends BaseMessage {

    @Override
    public int getId() {
        return 2029;
    }
}
