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
        return text.AddressFormatter.capitalize(value);
    }

    /**
     * The trimmed value, or null when it is null or blank.
     */
    public static String normalize(String value) {
        return text.AddressFormatter.normalize(value);
    }

    public static AccountInfo toAccountInfo(Money amount) {
        return new AccountInfo(amount);
    }
}
