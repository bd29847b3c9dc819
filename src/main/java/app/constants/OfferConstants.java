/*
 * Two mutable static ints shared process-wide; the private constructor prevents instances.
 */
package app.constants;

public final class OfferConstants {
    public static int version;
    public static int flags;

    private OfferConstants() {
    }
}
