package widget;

import app.checkout.CheckoutScreen;

import java.util.function.Function;

import widgetbase.ValueWidget;

/** The widgets of one of CheckoutScreen's screens. */
public abstract class ScreenView {
    public final CheckoutScreen screen;

    public ScreenView(CheckoutScreen screen) {
        this.screen = screen;
    }

    /** A text widget; viewGetter picks its view from the host view. */
    public final ValueWidget createText(Function<Object, Object> viewGetter) {
        return new ValueWidget(this, viewGetter);
    }
}
