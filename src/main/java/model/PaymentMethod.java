package model;

/**
 * How a wallet top-up or an order is paid. For a top-up method, type is its kind in the server's
 * method list; the order methods (CASH, CREDIT_CARD to CORPORATE_ACCOUNT) have none. The ordinals
 * matter: the credit top-up (app.credit.TopUpFlowMapper) routes card (1), MTN (5) and Fawry (9) by them.
 */
public enum PaymentMethod {
    CASH(null),
    BY_CARD(MethodType.BY_CARD),
    BY_NATIVE_APPLE_PAY(MethodType.BY_NATIVE_APPLE_PAY),
    BY_PIX(MethodType.BY_PIX),
    BY_GOPAY(MethodType.BY_GOPAY),
    BY_MTN(MethodType.BY_MTN),
    BY_STRIPE_APPLE_PAY(MethodType.BY_STRIPE_APPLE_PAY),
    BY_MPESA(MethodType.BY_MPESA),
    BY_ZAIN_CASH(MethodType.BY_ZAIN_CASH),
    BY_FAWRY(MethodType.BY_FAWRY),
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
