package app.format;

/** Tidies text typed by the user. */
public final class AddressFormatter {
    /** Trimmed text, or null for null or blank text. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static boolean hasText(String text) {
        return normalize(text) != null;
    }
}
