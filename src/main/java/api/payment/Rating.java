/*
 * Message type with id 2013 that declares no fields of its own.
 */
package api.payment;

public final class Rating extends BaseMessage {

    @Override
    public int getId() {
        return 2013;
    }
}
