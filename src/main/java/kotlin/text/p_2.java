package kotlin.text;

/** String checks the app's Kotlin code uses. */
public final class p_2 {
    private p_2() {
    }

    /** Whether text starts with prefix. */
    public static boolean j(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
