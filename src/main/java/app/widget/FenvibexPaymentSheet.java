package app.widget;

/** A text row of a sheet. */
public interface FenvibexPaymentSheet {
    void setText(CharSequence text);
}
