/*
 * Message type 2028 with no fields declared in this class.
 */
package api.payment;

public final class Itinerary extends BaseMessage {

    @Override
    public int getId() {
        return 2028;
    }
}
