package text;

public final class Patterns {
    private Patterns() {
    }

    /** first followed by second; a null part reads "null". */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
