/*
 * Message with type id 2020 and no fields besides the id.
 */
package api.payment;

public final class Fare extends BaseMessage {

    @Override
    public int getId() {
        return 2020;
    }
}
