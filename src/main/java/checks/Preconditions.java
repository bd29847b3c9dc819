/*
 * Forwards to Checks.checkNotNull: returns the value, or throws NullPointerException without a
 * message.
 */
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }
}
