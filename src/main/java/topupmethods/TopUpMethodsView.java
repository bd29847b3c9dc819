package topupmethods;

import app.checkout.CheckoutScreen;

import widget.ActionButton;
import widget.ListWidget;
import widget.ScreenView;

/** The top-up method picker: the methods list, a close and a cancel button. */
public final class TopUpMethodsView extends ScreenView {
    public ActionButton closeButton;
    public ActionButton cancelButton;
    public ListWidget methodsList;

    public TopUpMethodsView(CheckoutScreen screen) {
        super(screen);
    }
}
