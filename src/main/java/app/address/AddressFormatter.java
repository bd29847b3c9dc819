package app.address;

import api.payment.Money;

import app.model.AccountInfo;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /**
     * Upper-cases the first character, so "monday" becomes "Monday". Null and empty pass through.
     */
    public static String format(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    /**
     * The trimmed value, or null when it is null or blank.
     */
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static AccountInfo toAccountInfo(Money amount) {
        return new AccountInfo(amount);
    }
}
