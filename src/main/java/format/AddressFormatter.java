package format;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The text, or null when it is null or only spaces. */
    public static String nullIfEmpty(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    public static boolean isValid(String text) {
        return nullIfEmpty(text) != null;
    }
}
