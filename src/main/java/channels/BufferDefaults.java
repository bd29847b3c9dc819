package channels;

public final class BufferDefaults {
    /** The capacity a buffered channel gets when none is given. */
    public static final int defaultCapacity = 64;

    private BufferDefaults() {
    }
}
