package support;

/** Joins text parts. */
public final class Texts {
    private Texts() {
    }

    /** The parts' string values in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        return common.Strings.concat(parts);
    }
}
