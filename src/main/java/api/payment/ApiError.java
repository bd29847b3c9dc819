/*
 * Message with type id 2057 and no fields beyond that id.
 */
package api.payment;

public final class ApiError extends BaseMessage {

    @Override
    public int getId() {
        return 2057;
    }
}
