package addressing;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The saved address with its spaces trimmed, or null when there is none. */
    public static String parse(String saved) {
        return text.AddressFormatter.normalize(saved);
    }

    public static boolean isValid(String address) {
        return parse(address) != null;
    }
}
