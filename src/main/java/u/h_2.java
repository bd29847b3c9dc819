package u;

/** Ordinal lookup for switches over a nullable enum. */
public final class h_2 {
    private h_2() {
    }

    /** The ordinal of value, or -1 for null. */
    public static int c(Enum value) {
        return value == null ? -1 : value.ordinal();
    }
}
