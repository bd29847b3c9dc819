/*
 * Message kinds with fixed numbers from number(), from 0 for unknown up to 3 for a display
 * notification.
 */
package app.messaging;

import app.encoding.NumberedEnum;

public enum MessageType2 implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType2(int value) {
        this.value = value;
    }

    @Override
    public final int number() {
        return this.value;
    }
}
