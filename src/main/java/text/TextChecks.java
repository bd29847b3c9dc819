package text;

public final class TextChecks {
    private TextChecks() {
    }

    /** True for text with at least one non-space character, such as a link worth opening. */
    public static boolean isValid(String text) {
        return AddressFormatter.hasText(text);
    }
}
