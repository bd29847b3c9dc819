package paymentstatus;

/** The screen that shows how a payment went. */
public interface PaymentStatusView {
}
