/*
 * Message type with id 2048 that declares no fields of its own.
 */
package api.payment;

public final class ValidatePayload extends BaseMessage {

    @Override
    public int getId() {
        return 2048;
    }
}
