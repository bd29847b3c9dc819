/*
 * hasText is false only for null or empty text; blank text such as " " passes.
 */
package textutil;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }
}
