/*
 * A dot in a route line's stroke pattern: type 1, zero length.
 */
package mapmodel;

public final class DotPattern extends PatternElement {
    public DotPattern() {
        super(1, 0.0f);
    }
}
