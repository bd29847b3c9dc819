/*
 * Message type with id 2023 that declares no fields of its own.
 */
package api.payment;

public final class Ticket extends BaseMessage {

    @Override
    public int getId() {
        return 2023;
    }
}
