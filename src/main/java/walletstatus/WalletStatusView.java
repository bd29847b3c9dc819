package walletstatus;

import app.checkout.CheckoutScreen;

import widget.ActionButton;
import widget.ScreenView;

import widgetbase.ValueWidget;

/** The result of a wallet top-up: status icon, amount, title, description and a close button. */
public final class WalletStatusView extends ScreenView {
    public ValueWidget statusIcon;
    public ValueWidget amountText;
    public ValueWidget titleText;
    public ValueWidget descriptionText;
    public ActionButton closeButton;

    public WalletStatusView(CheckoutScreen screen) {
        super(screen);
    }
}
