/*
 * Message type with id 2027 that declares no fields of its own.
 */
package api.payment;

public final class Timetable extends BaseMessage {

    @Override
    public int getId() {
        return 2027;
    }
}
