/*
 * Message type with id 2019 that declares no fields of its own.
 */
package api.payment;

public final class Step extends BaseMessage {

    @Override
    public int getId() {
        return 2019;
    }
}
