package address;

import strings.AppStrings;

import java.util.StringJoiner;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** The trimmed text, or null when it is null or blank. */
    public static String format(String value) {
        return text.AddressFormatter.normalize(value);
    }

    /** "street house, city" without the blank parts; null when all are blank. */
    public static String format(String street, String house, String city, AppStrings strings) {
        StringJoiner line = new StringJoiner(" ");
        for (String part : new String[] {street, house}) {
            if (format(part) != null) {
                line.add(part.trim());
            }
        }
        String town = format(city);
        String text = line.toString();
        return format(town == null ? text : text.isEmpty() ? town : text + ", " + town);
    }
}
