/*
 * Message type 2024 with no fields declared in this class.
 */
package api.payment;

public final class Invoice extends BaseMessage {

    @Override
    public int getId() {
        return 2024;
    }
}
