package form;

import app.checkout.CheckoutScreen;
import widget.ScreenView;
import widgetbase.ProgressOverlay;

/** A screen view with a loading overlay. */
public abstract class ProgressScreenView extends ScreenView {
    public ProgressOverlay progress;

    public ProgressScreenView(CheckoutScreen screen) {
        super(screen);
    }
}
