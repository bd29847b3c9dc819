/*
 * Message type 2014 with no fields declared in this class.
 */
package api.payment;

public final class OpeningHours extends BaseMessage {

    @Override
    public int getId() {
        return 2014;
    }
}
