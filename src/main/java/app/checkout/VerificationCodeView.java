package app.checkout;

import widget.ActionButton;
import widget.ButtonWidget;
import widget.DialogHost;
import widget.PatternTextField;
import widget.ScreenView;

import widgetbase.ValueWidget;

/**
 * The verification code screen: a four-digit code field, a resend counter and a verify button.
 * CheckoutScreen.createView fills the widgets in.
 */
public final class VerificationCodeView extends ScreenView {
    public ButtonWidget closeButton;
    public DialogHost dialogs;
    public ValueWidget counterText;
    public PatternTextField codeInput;
    public ActionButton verifyButton;

    public VerificationCodeView(CheckoutScreen screen) {
        super(screen);
    }
}
