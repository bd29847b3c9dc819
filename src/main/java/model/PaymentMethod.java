package model;

/**
 * How a wallet top-up or an order is paid. For a top-up method, type is its kind in the server's
 * method list; the order methods (CASH to CORPORATE_ACCOUNT) have none.
 */
public enum PaymentMethod {
    BY_CARD(MethodType.BY_CARD),
    BY_GOPAY(MethodType.BY_GOPAY),
    BY_PIX(MethodType.BY_PIX),
    BY_FAWRY(MethodType.BY_FAWRY),
    BY_ZAIN_CASH(MethodType.BY_ZAIN_CASH),
    BY_MTN(MethodType.BY_MTN),
    BY_MPESA(MethodType.BY_MPESA),
    BY_NATIVE_APPLE_PAY(MethodType.BY_NATIVE_APPLE_PAY),
    BY_STRIPE_APPLE_PAY(MethodType.BY_STRIPE_APPLE_PAY),
    CASH(null),
    CREDIT_CARD(null),
    WALLET(null),
    TERMINAL(null),
    THIRD_PARTY(null),
    CORPORATE_ACCOUNT(null);

    public final MethodType type;

    PaymentMethod(MethodType type) {
        this.type = type;
    }
}
