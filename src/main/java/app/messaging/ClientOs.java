/*
 * Client operating systems, each with a fixed number returned by number(); UNKNOWN_OS is 0.
 */
package app.messaging;

import app.encoding.NumberedEnum;

public enum ClientOs implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    ClientOs(int value) {
        this.value = value;
    }

    @Override
    public final int number() {
        return this.value;
    }
}
