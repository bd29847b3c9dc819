package types;

/** Ordinal lookup for switches over a nullable event or user type. */
public final class EventType {
    private EventType() {
    }

    /** The ordinal of type, or -1 for null. */
    public static int ordinalOf(Enum<?> type) {
        return type == null ? -1 : type.ordinal();
    }
}
