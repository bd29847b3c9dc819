/*
 * Message with type id 2011 and no fields besides the id.
 */
package api.payment;

public final class DurationValue extends BaseMessage {

    @Override
    public int getId() {
        return 2011;
    }
}
