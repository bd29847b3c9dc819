/*
 * Message with type id 2010 and no fields besides the id.
 */
package api.payment;

public final class DistanceValue extends BaseMessage {

    @Override
    public int getId() {
        return 2010;
    }
}
