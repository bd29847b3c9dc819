package textutils;

import api.payment.PaymentMethod;

import resources.AppStrings;

public final class TextUtils {
    private TextUtils() {
    }

    /** True when text has a character other than whitespace. */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The name shown for a payment method; null for none. */
    public static String paymentTypeName(PaymentMethod method, AppStrings strings) {
        if (method == null) {
            return null;
        }
        switch (method) {
            case CASH:
                return strings.cashLabel();
            case CREDIT_CARD:
                return strings.cardLabel();
            case WALLET:
                return strings.walletLabel();
            case TERMINAL:
                return strings.terminalLabel();
            default:
                return strings.applePayLabel();
        }
    }
}
