package model;

/** How a wallet top-up is paid; type is the method's kind in the server's method list. */
public enum PaymentMethod {
    BY_CARD(MethodType.BY_CARD),
    BY_GOPAY(MethodType.BY_GOPAY),
    BY_PIX(MethodType.BY_PIX),
    BY_FAWRY(MethodType.BY_FAWRY),
    BY_ZAIN_CASH(MethodType.BY_ZAIN_CASH),
    BY_MTN(MethodType.BY_MTN),
    BY_MPESA(MethodType.BY_MPESA),
    BY_NATIVE_APPLE_PAY(MethodType.BY_NATIVE_APPLE_PAY),
    BY_STRIPE_APPLE_PAY(MethodType.BY_STRIPE_APPLE_PAY);

    public final MethodType type;

    PaymentMethod(MethodType type) {
        this.type = type;
    }
}
