package addressing;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The saved address with its spaces trimmed, or null when there is none. */
    public static String parse(String saved) {
        if (saved == null || saved.trim().isEmpty()) {
            return null;
        }
        return saved.trim();
    }

    public static boolean isValid(String address) {
        return parse(address) != null;
    }
}
