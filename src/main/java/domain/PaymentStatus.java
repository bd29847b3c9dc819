package domain;

/** The payment statuses the trip screens compare against, as the API defines them. */
public final class PaymentStatus {
    public static final api.payment.PaymentStatus PAID = api.payment.PaymentStatus.PAID;

    private PaymentStatus() {
    }
}
