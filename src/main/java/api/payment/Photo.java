/*
 * Message type with id 2016 that declares no fields of its own.
 */
package api.payment;

public final class Photo extends BaseMessage {

    @Override
    public int getId() {
        return 2016;
    }
}
