/*
 * Message type with id 2107 that declares no fields of its own.
 */
package api.payment;

public final class Vehicle extends BaseMessage {

    @Override
    public int getId() {
        return 2107;
    }
}
