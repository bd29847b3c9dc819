/*
 * Forwards to Checks.checkNotNull; requireNonNull here takes a message, unlike
 * Checks.requireNonNull.
 */
package checks;

public final class Guards {
    private Guards() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Checks.checkNotNull(value, message);
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }
}
