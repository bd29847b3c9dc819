/*
 * Message lifecycle events, each with a fixed number from number(); 0 marks an unknown event.
 */
package app.messaging;

import app.encoding.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }

    @Override
    public final int number() {
        return this.value;
    }
}
