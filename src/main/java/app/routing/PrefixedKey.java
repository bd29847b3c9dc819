/*
 * Builds storage keys by joining a prefix and an underscore to an id whose string form is only
 * letters and digits.
 */
package app.routing;

import text.Patterns;

import java.util.regex.Pattern;

public final class PrefixedKey implements KeyFormat {
    public static final Pattern ALPHANUMERIC_PATTERN =
            Pattern.compile("^[\\p{L}\\p{N}]+$");

    public final String prefix;

    public PrefixedKey(String prefix) {
        this.prefix = prefix.concat("_");
    }

    /**
     * Example: prefix "user" and id 42 give "user_42"; an id "a-b" or an empty string throws
     * IllegalArgumentException.
     */
    public final String toKey(Object id) {
        String value = id.toString();
        if (!ALPHANUMERIC_PATTERN.matcher(value).matches()) {
            throw new IllegalArgumentException(Patterns.concat("Invalid key: ", value));
        }
        return prefix + id;
    }
}
