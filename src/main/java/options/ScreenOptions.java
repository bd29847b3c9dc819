/*
 * Compares by the flags int alone: two instances with equal flags are equal, and that int is also
 * their hash code.
 */
package options;

/** Option flags of a screen. */
public final class ScreenOptions {
    public final int flags;

    public ScreenOptions(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScreenOptions && flags == ((ScreenOptions) o).flags;
    }

    @Override
    public int hashCode() {
        return flags;
    }
}
