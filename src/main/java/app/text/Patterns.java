/*
 * Concatenates message parts with one StringBuilder in the order given; no parts give an empty
 * string.
 */
package app.text;

/** Builds message texts. */
public final class Patterns {
    private Patterns() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
