/*
 * Message type with id 2017 that declares no fields of its own.
 */
package api.payment;

public final class Review extends BaseMessage {

    @Override
    public int getId() {
        return 2017;
    }
}
