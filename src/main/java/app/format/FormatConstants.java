/*
 * Holds the default scale of zero; loading this class also initialises NumberFormatter.DEFAULT.
 */
package app.format;

public abstract class FormatConstants {
    public static final int DEFAULT_SCALE = 0;

    static {
        NumberFormatter defaultFormatter = NumberFormatter.DEFAULT;
    }
}
