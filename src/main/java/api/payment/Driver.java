/*
 * Message with type id 2022 and no fields besides the id.
 */
package api.payment;

public final class Driver extends BaseMessage {

    @Override
    public int getId() {
        return 2022;
    }
}
