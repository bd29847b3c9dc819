package payments;

/** An update of a payment's status. */
public final class StatusHolder {
    public final PaymentStatus status;

    public StatusHolder(PaymentStatus status) {
        this.status = status;
    }
}
