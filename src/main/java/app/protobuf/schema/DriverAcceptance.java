package app.protobuf.schema;

/**
 * Goes on the wire as its code. fromId returns null for an unknown code.
 */
public enum DriverAcceptance {
    ACCEPTED(1),
    DECLINED(2);

    DriverAcceptance(int code) { this.code = code; }

    public final int code;

    public static DriverAcceptance fromId(int code) {
        for (DriverAcceptance value : values()) {
            if (value.code == code) return value;
        }
        return null;
    }
}
