package app.widgets;

/** A text row of a payment screen, read from the screen's lazily made views. */
public interface FenvibexPaymentSheet {
}
