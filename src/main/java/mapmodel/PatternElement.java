package mapmodel;

/** One element of a route line's stroke pattern; length is in pixels, 0 for a dot. */
public abstract class PatternElement {
    public final int type;
    public final float length;

    protected PatternElement(int type, float length) {
        this.type = type;
        this.length = length;
    }
}
