package app.enums;

/**
 * Ordinals of an enum stored as an int, where 0 stands for null and each constant is its ordinal
 * plus one.
 */
public final class EventType {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
