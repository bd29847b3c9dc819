/*
 * Message type with id 2026 that declares no fields of its own.
 */
package api.payment;

public final class Reservation extends BaseMessage {

    @Override
    public int getId() {
        return 2026;
    }
}
