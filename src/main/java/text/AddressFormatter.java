package text;

import api.payment.Money;
import java.math.BigDecimal;

/** Small text checks and conversions. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** True for text with at least one non-space character. */
    public static boolean hasText(String text) {
        return normalize(text) != null;
    }

    /** The trimmed text, or null when it is null or blank. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** Upper-cases the first character: "monday" gives "Monday". Null and empty pass through. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** The number in the text, or null when it is not a number. */
    public static Double parseDoubleOrNull(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The number in the text, or null when it is not a whole number that fits a long. */
    public static Long parseLongOrNull(String text) {
        try {
            return text == null ? null : Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static long orZero(Number value) {
        return value == null ? 0L : value.longValue();
    }

    /** The amount in major units with its currency code, e.g. 1234 USD cents gives "12.34 USD". */
    public static String format(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        String amount = BigDecimal.valueOf(money.amount, 2).toPlainString();
        return money.currency == null ? amount : amount + " " + money.currency.name();
    }
}
