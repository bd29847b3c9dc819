package app.text;

/** Joins texts. */
public final class Strings {
    private Strings() {
    }

    /** Joins two texts with the separator; an empty or null text leaves only the other. */
    public static String join(String first, String separator, String second) {
        if (first == null || first.isEmpty()) {
            return second == null ? "" : second;
        }
        if (second == null || second.isEmpty()) {
            return first;
        }
        return first + separator + second;
    }
}
