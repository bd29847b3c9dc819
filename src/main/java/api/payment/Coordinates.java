/*
 * Message with type id 2012 and no fields besides the id.
 */
package api.payment;

public final class Coordinates extends BaseMessage {

    @Override
    public int getId() {
        return 2012;
    }
}
