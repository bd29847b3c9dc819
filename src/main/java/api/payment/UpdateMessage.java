/*
 * Message type with id 145 that declares no fields of its own.
 */
package api.payment;

public final class UpdateMessage extends BaseMessage {

    @Override
    public int getId() {
        return 145;
    }
}
