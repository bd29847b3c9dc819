/*
 * A gap in a route line's stroke pattern: type 2, given length.
 */
package mapmodel;

public final class GapPattern extends PatternElement {
    public GapPattern(float length) {
        super(2, length);
    }
}
