/*
 * Message type with id 2030 that declares no fields of its own.
 */
package api.payment;

public final class StopLabel extends BaseMessage {

    @Override
    public int getId() {
        return 2030;
    }
}
