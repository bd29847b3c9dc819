package onboarding;

import app.checkout.CheckoutScreen;

import widget.ButtonWidget;
import widget.ScreenView;

import widgetbase.ValueWidget;

/** The instruction screen: a title, the instruction text and a close button. */
public final class InstructionView extends ScreenView {
    public ButtonWidget closeButton;
    public ValueWidget titleText;
    public ValueWidget instructionText;

    public InstructionView(CheckoutScreen screen) {
        super(screen);
    }
}
