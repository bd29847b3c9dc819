/*
 * Joins parts into one string through common.Strings.concat.
 */
package util;

public final class Texts {
    private Texts() {
    }

    public static String concat(Object... parts) {
        return common.Strings.concat(parts);
    }
}
