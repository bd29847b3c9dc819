package androidx.fragment.app;

/** Unchecked wrapper of a failure; kind tells where it came from. */
public final class o_2 extends RuntimeException {
    public final int kind;

    public o_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    /** The message is a format pattern filled with args. */
    public o_2(Throwable cause, String message, Object[] args, int kind) {
        super(String.format(message, args), cause);
        this.kind = kind;
    }
}
