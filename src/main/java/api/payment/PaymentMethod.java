package api.payment;

/**
 * Callers read the wire code both as code and as value; the two are the same number. The payment
 * label picks its text by ordinal, so the order matters.
 */
public enum PaymentMethod {
    CASH(1),
    CREDIT_CARD(2),
    WALLET(3),
    TERMINAL(4),
    APPLE_PAY(5);

    PaymentMethod(int code) {
        this.code = code;
        this.value = code;
    }

    public final int code;
    public final int value;

    public static PaymentMethod fromCode(int code) {
        for (PaymentMethod m : values()) {
            if (m.code == code) {
                return m;
            }
        }
        return null;
    }

    public static PaymentMethod fromValue(int value) {
        return fromCode(value);
    }
}
