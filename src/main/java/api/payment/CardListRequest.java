/*
 * Message with type id 2035 that carries no fields beyond the id.
 */
package api.payment;

public final class CardListRequest extends BaseMessage {

    @Override
    public int getId() {
        return 2035;
    }
}
