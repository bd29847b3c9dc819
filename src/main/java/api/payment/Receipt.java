/*
 * Message type with id 2025 that declares no fields of its own.
 */
package api.payment;

public final class Receipt extends BaseMessage {

    @Override
    public int getId() {
        return 2025;
    }
}
