package app.widgets;

/** A view of a payment screen, read from the screen's lazily made views. */
public interface FenvibexPaymentView {
}
