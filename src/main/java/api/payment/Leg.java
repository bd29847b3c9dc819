/*
 * Message type 2018 with no fields declared in this class.
 */
package api.payment;

public final class Leg extends BaseMessage {

    @Override
    public int getId() {
        return 2018;
    }
}
